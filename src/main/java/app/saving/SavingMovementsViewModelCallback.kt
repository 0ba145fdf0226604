/*
 * Routes API results for the movements view model by mode. Error modes 0, 2 and 4 ignore the
 * error's content and request a refresh. Mode 1 posts the cards and the related card, mode 3 posts
 * Carrefour transactions, and any other mode posts loyalty transactions. postValue lets these
 * calls run off the main thread; observers receive the values later on the main thread.
 */
package app.saving

import app.error.ApiError
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseGetCardsLoyalty
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.ResponseCarrefourTransactions
import com.welnevo.xmartplace.api.responsemodels.loyaltycards.ResponseLoyaltyTransactions
import com.welnevo.xmartplace.ui.screen.saving.SavingMovementsViewModel

/**
 * Callback handling responses from loyalty card and transaction API calls in [SavingMovementsViewModel].
 */
class SavingMovementsViewModelCallback(private val viewModel: SavingMovementsViewModel, private val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // The cast only asserts the type; anything other than an ApiError throws
                // ClassCastException before the refresh.
                p1 as ApiError
                viewModel.requestRefresh()
            }

            1 -> {
                p1 as ResponseGetCardsLoyalty
                viewModel.cards.postValue(p1.data.cards)
                viewModel.loading.postValue(p1.data.relatedCard)
            }

            2 -> {
                p1 as ApiError
                viewModel.requestRefresh()
            }

            3 -> viewModel.carrefourMovements.postValue((p1 as ResponseCarrefourTransactions).transactions)

            4 -> {
                p1 as ApiError
                viewModel.requestRefresh()
            }

            else -> {
                viewModel.loyaltyMovements.postValue((p1 as ResponseLoyaltyTransactions).transactions)
            }
        }
    }
}
