package app.nav.mbway

import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel
import errors.UnknownError
import kotlinx.coroutines.flow.update

/**
 * Flow error handler: clears the loading flag and reports the throwable as an error event.
 */
internal class PaymentMethodsErrorHandler(
    private val viewModel: PaymentMethodsViewModel,
    private val kind: Int
) {
    /**
     * Loading is cleared before the event is emitted, so a collector reacting to the error sees a
     * settled state.
     */
    suspend fun handleError(error: Throwable) {
        viewModel.state.update { it.copy(isLoading = false) }
        viewModel.events.emit(ShowError(UnknownError(error.toString())))
    }
}
