// The rest of ui.listeners.PaymentMethodAddedListener (src/main/java/ui/listeners/PaymentMethodAddedListener.kt): its
// fragment result, OkHttp event listener factory, camera session and image roles, line for line as the first commit has
// them; they go back into that class (with their interfaces) as their callers come in.
package ui.listeners

import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.TaskRunnable
import app.ui.base.AnalyticsHelper
import camera.CameraSessionController
import camera.ZslControlImpl
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidAddPaymentMethodFragment
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import app.scan.PaymentMethodResultHolder
import imaging.ImageSource
import imaging.OnImageAvailableListener
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util
import results.setFragmentResultListener
import app.rfid.CardAddedListener
import app.rfid.MbwayAddedListener
import shortcuts.UiShortcuts
import snapshots.ObserverRegistry
import support.Logger
import widgets.OnToggledListener

// One target shared by several listener roles; each method casts it to the type it expects.
class PaymentMethodAddedListener(
    private val promoPaymentFlow: Any?
): OnToggledListener, FragmentResultListener, EventListener.Factory,
    CallbackToFutureAdapter.Resolver<Any?>, OnImageAvailableListener {

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        // A missing flag counts as false, so only an explicit "payment method added" result
        // registers the follow-up listeners.
        if(result.getBoolean("rk_paymentmethod_added", false).not())
            return

        // Here promoPaymentFlow must be a PaymentMethodResultHolder whose fragment is a
        // RfidAddPaymentMethodFragment, or the casts throw.
        with(((promoPaymentFlow as PaymentMethodResultHolder).fragment as RfidAddPaymentMethodFragment)) {
            setFragmentResultListener("1876", CardAddedListener(this))
            setFragmentResultListener("1634", MbwayAddedListener(this))
        }
    }

    /**
     * promoPaymentFlow must be a Function2 here; it is removed from the shared observer set under
     * its lock.
     */
    fun removeObserver() {
        val observer = promoPaymentFlow as Function2<*, *, *>
        synchronized(ObserverRegistry.lock) {
            // Builds a new set without the observer and swaps it in, so readers never see the set
            // change in place.
            ObserverRegistry.observers = ObserverRegistry.observers - observer
        }
    }

    /**
     * Every call gets a listener derived from the same EventListener held in promoPaymentFlow.
     */
    override fun create(call: Call): EventListener {
        return Util.listenerFor(promoPaymentFlow as EventListener, call)
    }

    /**
     * Schedules the session update on the controller's executor; the returned string only labels
     * the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val controller = promoPaymentFlow as CameraSessionController
        val task = TaskRunnable(16, controller, completer)
        controller.executor.execute(task)
        return "updateSessionConfigAsync"
    }

    /**
     * promoPaymentFlow must be a ZslControlImpl; a null image (none ready) is skipped.
     */
    override fun onImageAvailable(reader: ImageSource) {
        val control = promoPaymentFlow as ZslControlImpl
        try {
            val image = reader.acquireLatestImage()
            if (image != null) {
                control.imageBuffer.enqueue(image)
            }
        } catch (e: IllegalStateException) {
            Logger.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }
}
