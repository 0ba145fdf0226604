/*
 * Handles API results for PaymentMethodsViewModel as a FlowCollector, choosing the branch by the
 * kind given at construction: 0 for a delete result, 1 for an MB WAY status result, anything else
 * for a make-favourite result. Results reach the view model only through its state, changed with
 * update, and its events flow. The delete and favourite branches mirror each other and differ only
 * in which response flag they set.
 */
package app.nav.mbway

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.ResponseStatusMbway
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel
import errors.UnknownError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import result.ApiResultOf as ApiResult
import result.Failure
import result.Success

internal class PaymentMethodsCollector(
    private val viewModel: PaymentMethodsViewModel,
    private val kind: Int
) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        when (kind) {
            0 -> {
                when (value) {
                    is Success<*> -> {
                        // The unchecked cast throws ClassCastException if other data arrives;
                        // success then depends on the response field equalling "ok" exactly.
                        val response = value.data as BaseResponse
                        if (response.response == "ok") {
                            viewModel.state.update { state ->
                                state.copy(isLoading = false, deletePaymentMethodResponse = true)
                            }
                        } else {
                            // A non-"ok" response emits the server error text as an UnknownError
                            // and leaves state as it was.
                            viewModel.events.emit(ShowError(UnknownError(response.error.toString())))
                        }
                    }
                    is Failure -> {
                        // On failure the loading flag is cleared first, then the typed appError is
                        // emitted unchanged.
                        val error = value.appError
                        viewModel.state.update { state ->
                            state.copy(isLoading = false)
                        }
                        viewModel.events.emit(ShowError(error))
                    }
                }
            }
            1 -> {
                when (value) {
                    is Success<*> -> {
                        // Only an "ok" status is stored; a non-ok response or a Failure changes
                        // neither state nor events, and isLoading is not touched.
                        val statusResponse = value.data as ResponseStatusMbway
                        if (statusResponse.response == "ok") {
                            viewModel.state.update { state ->
                                state.copy(statusMbway = statusResponse)
                            }
                        }
                    }
                    is Failure -> {}
                }
            }
            else -> {
                // Any kind other than 0 or 1, for example 2 or -1, lands here.
                when (value) {
                    is Success<*> -> {
                        val response = value.data as BaseResponse
                        if (response.response == "ok") {
                            viewModel.state.update { state ->
                                state.copy(
                                    isLoading = false,
                                    makeFavPaymentMethodResponse = true
                                )
                            }
                        } else {
                            viewModel.events.emit(
                                ShowError(UnknownError(response.error.toString()))
                            )
                        }
                    }
                    is Failure -> {
                        val error = value.appError
                        viewModel.state.update { state ->
                            state.copy(isLoading = false)
                        }
                        viewModel.events.emit(ShowError(error))
                    }
                }
            }
        }
    }
}
