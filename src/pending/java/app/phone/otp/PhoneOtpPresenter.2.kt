// The rest of PhoneOtpPresenter.kt: its api (app.requests.OtpApi, a request class that is not in the project) and requestOtp,
// line for line as the first commit has them. Nothing in the app calls requestOtp or reads api (ApiCallback's readers of it wait
// in ApiCallback.2.kt); they go back once the OTP request service comes in.
import app.bridge.MultiRoleHandler
import app.requests.OtpApi
import com.welnevo.xmartplace.api.models.user.PhoneM

    val api = OtpApi()

    fun requestOtp(userdId : String, phone : PhoneM) {
        (view as PaymentView?)?.showLoading()

        val callback = MultiRoleHandler(this, 18)

        // The response is delivered to the MultiRoleHandler built above, tagged 18, rather than to
        // this presenter directly.
        api.requestPerfilOtp(userdId, phone, callback)
    }
