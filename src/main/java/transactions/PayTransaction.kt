/*
 * Sends a payment request for one transaction, built from the session's user, the transaction id
 * and the card token in Params, and maps the reply through toPaymentTransaction.
 */
package transactions

import com.welnevo.xmartplace.api.models.transaction.RequestPaymentTransaction
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.services.TransactionServiceII
import app.promo.flow.LoyaltyServiceHolder

class PayTransaction(
  private val session: LoyaltyServiceHolder,
  private val params: Params,
) {

  suspend operator fun invoke() = with(session) {
    (service as TransactionServiceII).payTransaction(
      transactionId = params.transactionId,
      transaction = RequestPaymentTransaction(
        user = RequestPaymentTransaction.UserDto(
          id = (extra as UserM).id!!,
        ),
        payMethod = RequestPaymentTransaction.PayMethodDto(
          token = params.paymentMethod!!.payMethod!!.token,
        ),
      ),
    ).map { it.toPaymentTransaction() }
  }
}
