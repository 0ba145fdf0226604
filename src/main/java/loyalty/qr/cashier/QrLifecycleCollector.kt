package loyalty.qr.cashier

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel

/**
 * Collects the view model's states while the lifecycle owner is resumed.
 */
internal suspend fun collectWhileResumed(
    lifecycleOwner: LifecycleOwner,
    model: QrViewModel,
    callback: QrStateObserver
) {
    // repeatOnLifecycle cancels the collection when the owner leaves RESUMED and starts it again
    // on the next resume.
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectStates(model, callback)
    }
}
