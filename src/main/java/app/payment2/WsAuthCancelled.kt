package app.payment2

import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse.Data.TransactionStatus

/**
 * The payment ended with one of the error statuses.
 */
class WsAuthCancelled(val status: TransactionStatus.PaymentErrors) : WsAuthEvent()
