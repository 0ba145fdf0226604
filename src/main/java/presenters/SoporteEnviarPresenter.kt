package presenters

import app.base.BasePresenter
import app.support.Message
import app.support.Request
import app.support.Sender
import app.support.Support
import app.support.SupportRequest
import retrofit2.Response
import views.SoporteEnviarView
import writer.ApiClient
import writer.AppPreferences

/**
 * Sends the support screen's message (support-microservice) with the stored user as its sender;
 * once the backend takes it, the screen goes back.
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
        launchBlock({ runCatching { ApiClient.supportApi.supportService(request) }.getOrNull() }, {
            soporteView.hideLoading()
            if ((it as? Response<*>)?.isSuccessful == true) soporteView.navController.popBackStack()
            else soporteView.showError(null) {}
        }, { soporteView.showError(null) {} })
    }
}
