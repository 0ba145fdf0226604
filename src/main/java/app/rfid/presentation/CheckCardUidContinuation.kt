package app.rfid.presentation

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidOperationsViewModel
import app.pairing.handlers.ScreenCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import app.support3.ErrorHandlingLambda

/**
 * Marks the screen as loading before disabling the card with this uid; results and errors are
 * routed through the view model's handlers.
 */
suspend fun checkCardUid(viewModel: RfidOperationsViewModel, uid: String) {
    viewModel.state.update { it.copy(isLoading = true) }

    // A thrown error goes to the handler; each result goes to the collector.
    viewModel.disableCardUseCase(uid)
        .catch(ErrorHandlingLambda(11, viewModel, null))
        .collect(ScreenCollector(viewModel, 27))
}
