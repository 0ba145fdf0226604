/*
 * Sends a promotional code by marking the view model's state as loading and then collecting the
 * use case's flow. Each result goes to handleResult, and a thrown error goes to handleError.
 */
package ixlelia

import com.welnevo.xmartplace.api.requestmodels.codes.PromotionalCodeRequest
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.viewmodel.AddIxleLiaViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

class SubmitPromotionalCode(
    private val viewModel: AddIxleLiaViewModel,
    private val code: String
) {
    suspend fun submit() {
        // Loading is set before the request, and nothing in this method resets it.
        viewModel.state.update { it.copy(isLoading = true) }
        val request = PromotionalCodeRequest()
        request.code = code
        viewModel.addIxleLiaUseCase(request)
            .catch { e -> viewModel.handleError(e) }
            .collect { result -> viewModel.handleResult(result) }
    }
}
