package loyalty.qr.cashier

import com.welnevo.xmartplace.domain_data.QrResult

/**
 * A settled QR to show, with no countdown (unlike [QrResultEvent]).
 */
data class QrResultState(val result: QrResult) : PaymentEvent()
