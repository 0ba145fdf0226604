/*
 * Turns the consumption view model's results into LiveData values. Kind 0 posts a fixed error for
 * any ApiError. Other kinds post the pay methods on success or the response's own error otherwise.
 * LiveData's value setter is used, so invoke has to run on the main thread.
 */
package app.consumo

import app.error.ApiError
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods
import com.welnevo.xmartplace.ui.screen.consumo.ConsumoViewModel

/** Handles consumption view model state emissions. */
class ConsumoViewModelCallback(
    val viewModel: ConsumoViewModel,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast only checks the type, and nothing from the ApiError is copied into the
                // posted Error.
                value as ApiError
                viewModel.uiStateLiveData.value = Error(
                    "80001",
                    "",
                    ""
                )
            }
            else -> {
                val response = value as ResponseGetPayMethods
                // Only the exact, case-sensitive string "ok" counts as success.
                if (response.response == "ok") {
                    viewModel.payMethodsLiveData.value = response.data.payMethod
                } else {
                    viewModel.uiStateLiveData.value = response.error
                }
            }
        }
    }
}
