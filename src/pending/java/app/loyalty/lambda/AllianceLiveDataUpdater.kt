package app.loyalty.lambda

import app.error.ApiError
import com.welnevo.xmartplace.api.responsemodels.loyalty.ResponseGetCardsAlliances
import com.welnevo.xmartplace.domain_data.LoyaltyData
import com.welnevo.xmartplace.ui.screen.loyalty.alliance.AlliancesViewModel

/**
 * Callback of [AlliancesViewModel] that stores loyalty data, errors or
 * mapped alliance cards into its LiveData, chosen by [kind].
 */
class AllianceLiveDataUpdater(
    private val viewModel: AlliancesViewModel,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * The value must match kind's expected type, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.loyaltyLiveData.k(value as LoyaltyData)
            1 -> viewModel.errorLiveData.k(value as ApiError)
            // Kinds 2 and 4 map the same response type into different LiveData; 1, 3 and any other
            // kind all feed errorLiveData.
            2 -> viewModel.cardsLiveData.k(
                viewModel.mapAlliances(value as ResponseGetCardsAlliances)
            )
            3 -> viewModel.errorLiveData.k(value as ApiError)
            4 -> viewModel.relatedCardsLiveData.k(
                viewModel.mapAlliances(value as ResponseGetCardsAlliances)
            )
            else -> viewModel.errorLiveData.k(value as ApiError)
        }
    }
}
