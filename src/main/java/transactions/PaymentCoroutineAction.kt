/*
 * Fetches the unpaid transaction from the session's service and converts the result with
 * toTransactionUnpaid.
 */
package transactions

import com.welnevo.xmartplace.api.responsemodels.transaction.toTransactionUnpaid
import app.transactions.PaymentSessionHolder

class PaymentCoroutineAction(
  private val session: PaymentSessionHolder,
) {
  suspend operator fun invoke() = with(session) {
    service.getUnpaidTransaction()
      .map { it.toTransactionUnpaid() }
  }
}
