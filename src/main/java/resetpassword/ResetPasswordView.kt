package resetpassword

import app.ui.base.LoadingView
import com.welnevo.xmartplace.api.models.error.Error

/**
 * The view of the password and phone-code requests (app.phone.otp.PhoneOtpPresenter) as their
 * reply (app.bridge.MultiRoleHandler kind 18) sees it: the request went through, or its error.
 */
interface ResetPasswordView : LoadingView {
    fun onResetSuccess() {}

    fun onResetError(error: Error?) = showErrorCodes(error) {}
}
