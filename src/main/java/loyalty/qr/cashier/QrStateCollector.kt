package loyalty.qr.cashier

import app.payment.ViewModelCollector
import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel

/**
 * Collects the view model's states and passes each one to the callback.
 */
internal suspend fun collectStates(
    model: QrViewModel,
    callback: QrStateObserver
) {
    // The collection suspends until the flow completes or the calling coroutine is cancelled.
    model.stateFlow.collect(ViewModelCollector(8, model, callback))
}
