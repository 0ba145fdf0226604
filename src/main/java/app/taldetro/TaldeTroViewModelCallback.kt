/*
 * Feeds results of the favourite-card and loyalty-points requests into TaldeTroViewModel, and id
 * picks the case: 0 and 2 are errors for the card and points steps, 1 is a card, and any other id
 * is a points response. Each case updates the matching status field of uiState through copy, and
 * the success cases also publish their data to the view model's holders.
 */
package app.taldetro

import app.error.ApiError
import app.ui2.SessionManager2
import com.welnevo.xmartplace.api.models.user.CardFavLoyaltyM
import com.welnevo.xmartplace.api.responsemodels.getpuntos.ResponseGetPuntos
import com.welnevo.xmartplace.domain_data.HomeLoyaltyAmountData
import com.welnevo.xmartplace.ui.screen.loyalty.TaldeTroViewModel

class TaldeTroViewModelCallback(val viewModel: TaldeTroViewModel, val id: Int) : Function1<Any?, Unit> {
    override fun invoke(data: Any?) {
        val successStatus = ProcessStatus.SUCCESS
        val errorStatus = ProcessStatus.ERROR
        when (id) {
            0 -> {
                val apiError = data as ApiError
                // The status update is skipped when uiState or its current value is null.
                viewModel.uiState?.value?.let { state ->
                    viewModel.uiState?.value = state.copy(
                                                            getFavLoyaltyCardUseCase = errorStatus)
                }
            }
            1 -> {
                val card = data as CardFavLoyaltyM
                viewModel.uiState?.value?.let { state ->
                    viewModel.uiState?.value = state.copy(getFavLoyaltyCardUseCase = successStatus)
                }
                // The card is published even if the status update above was skipped.
                viewModel.favCardLiveData.value = card
            }
            2 -> {
                val apiError = data as ApiError
                viewModel.uiState?.value?.let { state ->
                    viewModel.uiState?.value = state.copy(
                                                            getLoyaltyPointsUseCase = errorStatus)
                }
            }
            else -> {
                val registroPuntos = data as ResponseGetPuntos
                // Only a response field equal to "ok" counts as success; any other value, null
                // included, takes the error branch.
                if (registroPuntos.response == "ok") {
                    val data = registroPuntos.data
                    if (data != null) {
                        // Null data still marks the step successful but leaves the stored points
                        // and wallet amounts untouched.
                        SessionManager2.getApp().loyaltyPoints = data
                        viewModel.goWalletCardLiveData.value = HomeLoyaltyAmountData(data.amount,
                                                                              data.totalBalance,
                                                                              data.totalAmount)
                    }
                    viewModel.uiState?.value?.let { state ->
                        viewModel.uiState?.value = state.copy(
                                                                getLoyaltyPointsUseCase = successStatus)
                    }
                } else {
                    viewModel.uiState?.value?.let { state ->
                        viewModel.uiState?.value = state.copy(
                                                                getLoyaltyPointsUseCase = errorStatus)
                    }
                    // The error is posted only when it carries a code other than "20001"; a null
                    // error or a null code posts nothing.
                    val code = registroPuntos.error?.code
                    if (code != null) {
                        if (code != "20001") {
                            viewModel.pointsLiveData.value = registroPuntos.error
                        }
                    }
                }
            }
        }
        return
    }
}
