package payment

import com.welnevo.xmartplace.api.models.error.Error
import resetpassword.ResetPasswordView

/**
 * The view role of the payment and OTP presenters: loading and error display, plus the OTP
 * screen's callbacks (a no-op for the screens that have no code to reset). The phone code
 * request's reply (ResetPasswordView) hands its error on as the code's error.
 */
interface PaymentView : ResetPasswordView {
    fun resetOtpInput() {}

    fun onOtpError(e: Error?) = showErrorCodes(e) {}

    override fun onResetError(error: Error?) = onOtpError(error)
}
