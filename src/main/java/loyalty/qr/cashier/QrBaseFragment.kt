/*
 * Base for the QR screens. On init it observes the view model's liveState, and each change cancels
 * and restarts collection of its state flow and asks for a new QR image. Each collected state
 * first calls hideStates, then showError2, showLoading2, renderState or renderOther, which
 * subclasses supply. The screen is kept bright while resumed.
 */
package loyalty.qr.cashier

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.dialog.setScreenBrightness
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel

abstract class QrBaseFragment<T : ViewBinding> : AnalyticsHelper<T>() {

    private val viewModelDelegate = viewModels<QrViewModel>()

    /**
     * Open so a subclass can scope the view model elsewhere, as QrPaymentFragment does with the
     * activity; qrViewModel and init both go through this.
     */
    open fun getViewModel(): QrViewModel = viewModelDelegate.value

    fun qrViewModel(): QrViewModel = getViewModel()

    abstract fun renderState(state: PaymentEvent)

    open fun renderOther(state: PaymentEvent) {}

    override fun init() {
        getViewModel().liveState.observe(viewLifecycleOwner, Observer(QrStateObserver(this, 1)))
    }

    override fun onPause() {
        requireActivity().window.setScreenBrightness(false)
        super.onPause()
    }

    override fun onResume() {
        requireActivity().window.setScreenBrightness(true)
        super.onResume()
    }

    abstract fun hideStates()

    abstract fun showError2()

    abstract fun showLoading2()
}
