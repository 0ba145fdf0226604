/*
 * Payment QR screen that shares the activity-scoped QrViewModel with other fragments of the same
 * activity and renders its states into a QrPaymentBinding. A Zcodable result has its zCode drawn
 * as a bitmap sized from dimen_qr_size. QrResultState shows the code without the countdown, while
 * QrResultEvent also shows the countdown text formatted from its label. QrChoosePaymentState
 * reveals the payment-method chooser, and other results or states draw nothing.
 */
package loyalty.qr.cashier

import androidx.lifecycle.ViewModelProvider
import app.dialog.formatRemainingTime
import app.dialog.generateQrBitmap
import app.dialog.hideView
import app.dialog.showView
import app.ui.binding.QrPaymentBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.QrResult
import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel
import kotlin.math.roundToInt

abstract class QrPaymentFragment : GeneratedComponentFragmentV2<QrPaymentBinding>() {

    /**
     * Lazy because requireActivity only works once the fragment is attached; the first
     * getViewModel call creates or fetches the shared instance.
     */
    private val viewModelDelegate = lazy { ViewModelProvider(requireActivity())[QrViewModel::class.java] }

    override fun getViewModel(): QrViewModel = viewModelDelegate.value

    override fun renderOther(state: PaymentEvent) {
        when (state) {
            is QrChoosePaymentState -> binding.layoutChoosePaymentMethod.root.showView()
            else -> {}
        }
    }

    override fun renderState(state: PaymentEvent) {
        when (state) {
            is QrResultState -> {
                // Results that are not Zcodable draw nothing, so the screen keeps whatever
                // hideStates left hidden.
                when (val result = state.result) {
                    is QrResult.Zcodable -> {
                        with(binding) {
                            showQrCode(result)
                            binding.tvQrCountBackHeader.hideView()
                            binding.tvQrCountBack.hideView()
                        }
                    }

                    else -> {}
                }
            }

            is QrResultEvent -> {
                when (val result = state.result) {
                    is QrResult.Zcodable -> {
                        with(binding) {
                            showQrCode(result)
                            binding.tvQrCountBackHeader.showView()
                            tvQrCountBack.showView()
                            // The event's label is turned into countdown text by
                            // formatRemainingTime on each event.
                            this.tvQrCountBack.text = state.label.formatRemainingTime()
                        }
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    /**
     * Sets QR code to the view
     */
    fun showQrCode(qrResult: QrResult.Zcodable) {
        with(binding.layoutQrGenerated) {
            root.showView()
            image.setImageBitmap(
                generateQrBitmap(
                    resources.getDimension(R.dimen.dimen_qr_size)
                        .roundToInt(), qrResult.zCode
                )
            )
        }
    }

    override fun hideStates() {
        with(binding) {
            layoutQrLoading.root.hideView()
            layoutQrError.root.hideView()
            layoutQrGenerated.root.hideView()
            // Unlike the plain QR screen, this one also hides the payment-method chooser.
            layoutChoosePaymentMethod.root.hideView()
            tvQrCountBackHeader.hideView()
            tvQrCountBack.hideView()
        }
    }

    override fun showError2() {
        with(binding) {
            layoutQrError.root.showView()
            layoutQrError.btnRetry.setOnClickListener { getViewModel().getPaymentQrImage() }
        }
    }

    override fun showLoading2() {
        binding.layoutQrLoading.root.showView()
    }

    override fun getViewBinding() = QrPaymentBinding.inflate(layoutInflater)

}
