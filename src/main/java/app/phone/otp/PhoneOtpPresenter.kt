/*
 * Sends OTP, account-removal and password-change requests through one shared OtpApi, passing
 * itself as the reply target. Every constructor gives BasePresenter its view with the same value
 * 10. Each request method casts the stored view to one view type to show loading. So a method
 * should be called only on a presenter built with that type, because a different non-null view
 * makes the cast throw.
 */
package app.phone.otp

import app.base.BasePresenter
import app.bridge.MultiRoleHandler
import app.http.ApiCallback
import payment.PaymentView
import app.profile.ProfileView
import app.requests.OtpApi
import com.welnevo.xmartplace.api.models.user.PhoneM
import com.welnevo.xmartplace.ui.screen.eliminarmotivo.EliminarMotivoFragment
import com.welnevo.xmartplace.ui.screen.registroOTPEmail.RegistroOtpEmailFragment
import com.welnevo.xmartplace.ui.screen.smsotp.SmsOtpFragment
import resetpassword.ResetPasswordView

class PhoneOtpPresenter : BasePresenter {

    constructor(fragment : EliminarMotivoFragment) : super(fragment, 10)
    constructor(view: ProfileView) : super(view, 10)
    constructor(fragment : RegistroOtpEmailFragment) : super(fragment, 10)
    constructor(fragment : SmsOtpFragment) : super(fragment, 10)
    constructor(view: PaymentView) : super(view, 10)
    constructor(view: ResetPasswordView) : super(view, 10)

    val api = OtpApi()

    /**
     * A null view skips the loading call, but the request is still sent.
     */
    fun requestOtp(userdId : String, phone : PhoneM) {
        (view as PaymentView?)?.showLoading()

        val callback = MultiRoleHandler(this, 18)

        api.requestPerfilOtp(userdId, phone, callback)
    }

    /** The account's removal with the reason the user chose; the reply (app.http.ApiCallback) logs out. */
    fun removeUser(userId: String, reason: String) {
        (view as EliminarMotivoFragment?)?.showLoading()
        api.removeUser(userId, reason, ApiCallback(this))
    }

    /** A new password in place of the current one; the reply goes to the view as kind 18's. */
    fun changePassword(userId: String, password: String, newPassword: String) {
        (view as ResetPasswordView?)?.showLoading()
        api.changePassword(userId, password, newPassword, MultiRoleHandler(this, 18))
    }
}
