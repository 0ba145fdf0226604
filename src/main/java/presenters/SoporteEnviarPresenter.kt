package presenters

import app.base.BasePresenter
import app.support.Message
import app.support.Request
import app.support.Sender
import app.support.Support
import app.support.SupportRequest
import com.google.gson.Gson
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import retrofit2.Response
import retrofit2.awaitResponse
import views.SoporteEnviarView
import writer.ApiClient
import writer.AppPreferences

/**
 * Sends the support screen's message (support-microservice) with the stored user as its sender;
 * once the backend takes it, the screen goes back; a refusal shows its error.
 */
class SoporteEnviarPresenter(view: SoporteEnviarView) : BasePresenter(view, 0) {

    fun btnEnviarClicked(mensaje: String, asunto: String, email: String) {
        val soporteView = view as SoporteEnviarView
        val user = AppPreferences.getUser()
        val request = SupportRequest(
            Request(
                Support(
                    Sender(user.phone?.fullNumber().orEmpty(), user.fullName().orEmpty(), email, user.documentNumber.orEmpty()),
                    Message(asunto, mensaje)
                )
            )
        )
        soporteView.showLoading()
        val body = BodyGenerator.toRequestBody(RequestGenerator(request))
        launchBlock({ runCatching { ApiClient.supportService.supportService(body).awaitResponse() }.getOrNull() }, {
            soporteView.hideLoading()
            // The answer's envelope tells a sent message ("ok") from one the backend refused with an error code; a
            // refusal by HTTP status (401 and 6000 for a revoked session) carries it in the error body.
            val response = it as? Response<*>
            val answer = (response?.body() ?: response?.errorBody()?.string()?.let { body -> runCatching { Gson().fromJson(body, BaseResponse::class.java) }.getOrNull() }) as BaseResponse?
            if (answer?.response == "ok") soporteView.navController.popBackStack()
            else if (answer?.error != null) soporteView.showErrorCodes(answer.error) {}
            else soporteView.showError(null) {}
        }, { soporteView.showError(null) {} })
    }
}
