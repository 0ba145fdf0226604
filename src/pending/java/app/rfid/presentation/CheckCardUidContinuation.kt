package app.rfid.presentation

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidOperationsViewModel
import app.pairing.handlers.ScreenCollector
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.support3.ErrorHandlingLambda

/**
 * Marks the screen as loading before disabling the card with this uid; results and errors are
 * routed through the view model's handlers.
 */
suspend fun checkCardUid(viewModel: RfidOperationsViewModel, uid: String) {
    viewModel.state.update { it.copy(isLoading = true) }

    // Errors pass through the handler before the collector sees each emission.
    viewModel.holder
        .useCase.disableCard(uid)
        .onEach(ErrorHandlingLambda(viewModel, 11))
        .collect(ScreenCollector(viewModel, 27))
}
