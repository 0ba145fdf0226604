/*
 * Builds each profile request model, serialises it with RequestGenerator and BodyGenerator, and
 * enqueues the matching ApiClient service call. enqueue returns at once, and the answer reaches
 * the caller's callback later. The callbacks arrive untyped and are cast to the response type each
 * call declares.
 */
package app.requests

import app.ui.base.BaseService
import com.welnevo.xmartplace.api.models.user.PhoneM
import com.welnevo.xmartplace.api.models.user.UserChangePasswordM
import com.welnevo.xmartplace.api.models.user.UserUpdateM
import com.welnevo.xmartplace.api.models.user.UserPhoneM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.delete.DeleteDataRequest
import com.welnevo.xmartplace.api.requestmodels.delete.DeleteRequest
import com.welnevo.xmartplace.api.requestmodels.otp.OtpPerfilRequest
import com.welnevo.xmartplace.api.requestmodels.updateprofile.ChangePassordRequest
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.api.responsemodels.resetpassword.ResponseResetPassword
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import retrofit2.Callback
import writer.ApiClient

/**
 * The profile's account calls (PhoneOtpPresenter): a one-time code texted to the user's phone, the
 * account's removal and a new password.
 */
class OtpApi : BaseService() {
    /**
     * The cast is unchecked after erasure. The callback must be written for ResponseResetPassword,
     * or a mismatch shows up only when its code reads the body.
     */
    @Suppress("UNCHECKED_CAST")
    fun requestPerfilOtp(userId: String, phone: PhoneM, callback: Callback<*>) {
        val request = OtpPerfilRequest()
        request.user = UserPhoneM().apply {
            id = userId
            setPhone(phone)
        }
        // The OTP and password requests are wrapped in BaseRequest. The removal below passes
        // DeleteRequest as it is, with its data field holding the user.
        val body = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
        ApiClient.services.service.requestPerfilOtp(body).enqueue(callback as Callback<ResponseResetPassword>)
    }

    /** The removal's reason goes as the user's "message" ({"data": {"user": ...}}). */
    @Suppress("UNCHECKED_CAST")
    fun removeUser(userId: String, reason: String, callback: Callback<*>) {
        val request = DeleteRequest()
        request.data = DeleteDataRequest()
        request.data.user = UserUpdateM().apply {
            setId(userId)
            setMotiveToDelete(reason)
        }
        val body = BodyGenerator.toRequestBody(RequestGenerator(request))
        // userId goes both as the call's own argument and inside the body's user.
        ApiClient.services.service.removeUser(userId, body).enqueue(callback as Callback<BaseResponse>)
    }

    @Suppress("UNCHECKED_CAST")
    fun changePassword(userId: String, password: String, newPassword: String, callback: Callback<*>) {
        val request = ChangePassordRequest()
        request.user = UserChangePasswordM()
        // The current password goes in as the old one and newPassword as the new one; nothing here
        // compares them.
        request.user.setOldPassword(password)
        request.user.setPassword(newPassword)
        val body = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
        ApiClient.services.service.changePassword(userId, body).enqueue(callback as Callback<ResponseResetPassword>)
    }
}
