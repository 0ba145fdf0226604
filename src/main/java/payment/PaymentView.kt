package payment

import app.ui.base.LoadingView
import com.welnevo.xmartplace.api.models.error.Error

/**
 * The screen a payment-data or OTP presenter reports to: the loading and error calls of
 * LoadingView, and the error of an OTP request (shown as an error code unless the screen handles it).
 */
interface PaymentView : LoadingView {
    fun onOtpError(e: Error?) = showErrorCodes(e) {}
}
