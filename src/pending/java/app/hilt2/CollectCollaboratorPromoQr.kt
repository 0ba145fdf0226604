package app.hilt2

import com.welnevo.xmartplace.new_architecture.features.collaboratorpromo.presentation.CollaboratorPromoDetailQrViewModel
import kotlinx.coroutines.flow.catch

// Loads the gowId and hands errors and results back to the view model.
private suspend fun CollaboratorPromoDetailQrViewModel.collectCollaboratorPromoQr() {
    // Errors from the flow are caught upstream of collect, so a failure reaches onGowIdError
    // instead of cancelling this collector.
    gowIdUseCase()
        .catch { error -> onGowIdError(error) }
        .collect { result -> onGowIdResult(result) }
}
