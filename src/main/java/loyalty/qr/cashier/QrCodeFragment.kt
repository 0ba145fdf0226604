/*
 * QR screen on a QrBinding layout. On init it hides the activity's bottom bar, routes back presses
 * to goBack while the view lives, and keeps the screen bright while resumed. hideStates clears
 * every panel, and the loading and error panels are shown on request; Retry asks the view model
 * for a new payment QR image.
 */
package loyalty.qr.cashier

import androidx.activity.OnBackPressedCallback
import app.dialog.hideView
import app.dialog.setScreenBrightness
import app.dialog.showView
import app.ui.binding.QrBinding
import com.welnevo.xmartplace.ui.screen.MActivity

abstract class QrCodeFragment : GeneratedComponentFragment<QrBinding>() {

    abstract fun goBack()

    override fun init() {
        // super.init runs first so the parent's setup happens before this screen's own.
        super.init()
        // hide bottom bar
        (requireActivity() as MActivity).setBottomBarVisible(false)
        // Handle back presses while the view is alive
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                goBack()
            }
        })
    }

    override fun onPause() {
        requireActivity().window.setScreenBrightness(false)
        super.onPause()
    }

    override fun onResume() {
        requireActivity().window.setScreenBrightness(true)
        super.onResume()
    }

    /**
     * Gets ViewBinding instance
     */
    override fun getViewBinding() = QrBinding.inflate(layoutInflater)

    override fun hideStates() {
        with(binding) {
            layoutQrLoading.root.hideView()
            layoutQrError.root.hideView()
            layoutQrGenerated.root.hideView()
            lyInfoCard.hideView()
            tvQrCountBackHeader.hideView()
            tvQrCountBack.hideView()
        }
    }

    override fun showError2() {
        with(binding) {
            layoutQrError.root.showView()
            // The retry only starts the reload; the states it produces come back through the view
            // model's collection.
            layoutQrError.btnRetry.setOnClickListener { getViewModel().getPaymentQrImage() }
        }
    }

    override fun showLoading2() {
        binding.layoutQrLoading.root.showView()
    }
}
