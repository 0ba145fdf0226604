package loyalty.qr.cashier

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Callbacks of a [QrBaseFragment]: kind 0 renders a QR state, any other kind
 * restarts the state collection when the payment changes.
 */
class QrStateObserver(
    private val fragment: QrBaseFragment<*>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Any value that is not a PaymentEvent throws ClassCastException here.
                val state = value as PaymentEvent
                with(fragment) {
                    // Hiding first makes each render show exactly one state rather than adding to
                    // the last one.
                    hideStates()
                    when (state) {
                        QrErrorState.INSTANCE -> showError2()
                        QrLoadingState.INSTANCE -> showLoading2()
                        is QrResultEvent, is QrResultState -> renderState(state)
                        else -> renderOther(state)
                    }
                }
            }

            else -> {
                value as PaymentState?
                val model = fragment.getViewModel()
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val callback = QrStateObserver(fragment, 0)
                // Cancelling the previous job keeps at most one collector per view model, so
                // states are not rendered twice after a payment change.
                model.stateJob?.cancel()
                // Collection runs on the main thread, as the renders it triggers touch the views.
                model.stateJob = viewLifecycleOwner.lifecycleScope.launch {
                    collectWhileResumed(viewLifecycleOwner, model, callback)
                }
                // The new type's code is fetched; its states reach the collector above.
                model.getPaymentQrImage()
            }
        }
    }
}
