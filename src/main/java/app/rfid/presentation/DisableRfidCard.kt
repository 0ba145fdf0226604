package app.rfid.presentation

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidActivationViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

/**
 * Sends the disable request for the given RFID card; without a card number it emits
 * [ActivationNavigateTo.PaymentView].
 */
class DisableRfidCard(
    private val rfidNumber: String?,
    private val viewModel: RfidActivationViewModel
) {
    suspend fun invoke() {
        // The same null handling as activation: no loading state is set and no request is sent.
        if (rfidNumber == null) {
            return viewModel.events.emit(ActivationNavigateTo.PaymentView)
        }
        viewModel.screenState.update { it.copy(isLoading = true) }
        // Errors end the flow through ActivationErrorHandler, which also resets loading;
        // successful results go to onDisableResult.
        viewModel.disableCardUseCase(rfidNumber)
            .catch { error -> ActivationErrorHandler(viewModel).invoke(error) }
            .collect { result -> viewModel.onDisableResult(result) }
    }
}
