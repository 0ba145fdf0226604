package payment

import app.ui.base.LoadingView
import com.welnevo.xmartplace.api.models.error.Error

/**
 * The view role of the payment and OTP presenters: loading and error display, plus the OTP
 * screen's callbacks (a no-op for the screens that have no code to reset).
 */
interface PaymentView : LoadingView {
    fun resetOtpInput() {}

    fun onOtpError(e: Error?) {}
}
