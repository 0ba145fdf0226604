/*
 * Activates one RFID card through the view model's use case, handing each result to
 * onActivationResult and any flow failure to ActivationErrorHandler.
 */
package app.rfid.presentation

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidActivationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

/**
 * Activates the given RFID card; without a card number it emits [ActivationNavigateTo.PaymentView].
 */
class ActivateRfidCard(
    private val rfidNumber: String?,
    private val viewModel: RfidActivationViewModel
) {
    suspend fun invoke() {
        if (rfidNumber == null) {
            // With no card number nothing is requested and loading stays untouched.
            return viewModel.events.emit(ActivationNavigateTo.PaymentView)
        }
        // Set before the request starts; on failure the error handler switches it off again.
        viewModel.screenState.update { it.copy(isLoading = true) }
        viewModel.activateCardUseCase(rfidNumber)
            .catch { error -> ActivationErrorHandler(viewModel).invoke(error) }
            .collect { result -> viewModel.onActivationResult(result) }
    }
}
