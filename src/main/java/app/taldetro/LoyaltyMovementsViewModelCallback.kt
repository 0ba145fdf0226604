/*
 * Routes an untyped callback result into a LoyaltyMovementsViewModel, and the constructor id
 * decides how data is read: 0 means an ApiError, and any other value means a transactions
 * response.
 */
package app.taldetro

import app.error.ApiError
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.LoyaltyTransaction
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.ResponseLoyaltyTransactions
import com.welnevo.xmartplace.ui.screen.loyalty.LoyaltyMovementsViewModel

class LoyaltyMovementsViewModelCallback(val viewModel: LoyaltyMovementsViewModel, val id: Int)
                : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        when (id) {
            0 -> {
                // The cast throws ClassCastException if data is not an ApiError.
                val apiError = data as ApiError
                viewModel.showLoading()
            }
            else -> {
                // Non-zero ids expect a ResponseLoyaltyTransactions, and its transactions,
                // possibly null, become the movements value.
                val response = data as ResponseLoyaltyTransactions
                @Suppress("UNCHECKED_CAST")
                viewModel.movements.value = response.transactions as List<LoyaltyTransaction>?
            }
        }
    }
}
