/*
 * Supplies activity ViewModel and back-handling objects from one owner, chosen by kind. Kinds 0–3
 * return the owner's ViewModel factory, store, creation extras, or a new
 * SavedStateViewModelFactory. Kind 4 reports fully drawn. Kind 5 wraps the owner's executor with a
 * kind-4 lambda, so running it reports fully drawn. Any other kind builds a back-invoked callback
 * holder.
 */
package app.login

import activity.ComponentActivityBase
import activity.OnBackInvokedHolder
import activity.OnBackPressedCallbackStub
import activity.ReportFullyDrawnExecutor
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory

class ActivityViewModelLambda(
    private val owner: ComponentActivityBase,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> owner.getDefaultViewModelProviderFactory()
        1 -> owner.getViewModelStore()
        2 -> owner.getDefaultViewModelCreationExtras()
        3 -> SavedStateViewModelFactory(owner.application, owner, owner.intent?.extras)
        4 -> { owner.reportFullyDrawn(); Unit }
        5 -> ReportFullyDrawnExecutor(owner.reportFullyDrawnExecutor, ActivityViewModelLambda(owner, 4))
        else -> {
            val callback = OnBackInvokedHolder(OnBackPressedCallbackStub(owner, 1))
            // The platform OnBackInvokedDispatcher exists only from API 33, so older versions get
            // the holder without registration.
            if (Build.VERSION.SDK_INT >= 33) {
                // Registration always runs on the main thread; from another thread it is posted
                // there.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    Handler(Looper.getMainLooper()).post { owner.addObserverForBackInvoker(callback) }
                } else {
                    owner.addObserverForBackInvoker(callback)
                }
            }
            // The holder is returned at once, even while a posted registration has not yet run.
            callback
        }
    }
}
