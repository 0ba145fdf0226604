package app.requests

import app.ui.base.BaseService
import com.welnevo.xmartplace.api.models.user.PhoneM
import com.welnevo.xmartplace.api.models.user.UserPhoneM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.otp.OtpPerfilRequest
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import retrofit2.Callback
import writer.ApiClient

/** The one-time codes of the profile (PhoneOtpPresenter): a code texted to the user's phone. */
class OtpApi : BaseService() {
    @Suppress("UNCHECKED_CAST")
    fun requestPerfilOtp(userId: String, phone: PhoneM, callback: Callback<*>) {
        val request = OtpPerfilRequest()
        request.user = UserPhoneM().apply {
            id = userId
            setPhone(phone)
        }
        val body = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
        ApiClient.services.service.requestPerfilOtp(body).enqueue(callback as Callback<BaseResponse>)
    }
}
