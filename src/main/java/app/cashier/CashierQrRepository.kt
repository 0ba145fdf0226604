/*
 * Pairs the transaction service with the user read from preferences at construction, for
 * GenerateQrTransactionBlocking; isEnabled is fixed to true.
 */
package app.cashier

import app.base.BasePresenter
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.services.TransactionServiceII
import writer.AppPreferences

class CashierQrRepository(val transactionService: TransactionServiceII) :
    BasePresenter(5) {
    val user: UserM = AppPreferences.instance.user
    val enabled: Boolean = true

    override fun isEnabled(): Boolean = enabled
}
