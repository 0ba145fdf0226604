package app.rfid.presentation

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidActivationViewModel
import errors.UnknownError
import kotlinx.coroutines.flow.update

/**
 * Handles a failed card request: stops loading and reports the failure as [ActivationShowError].
 */
class ActivationErrorHandler(private val viewModel: RfidActivationViewModel) {
    /**
     * Loading is cleared before the event is emitted, so the screen stops loading even if the
     * collector of the error is slow or suspended.
     */
    suspend fun invoke(error: Throwable) {
        viewModel.screenState.update { it.copy(isLoading = false) }
        // Only the throwable's text is kept in the error; its type and stack trace are lost.
        viewModel.events.emit(ActivationShowError(UnknownError(error.toString())))
    }
}
