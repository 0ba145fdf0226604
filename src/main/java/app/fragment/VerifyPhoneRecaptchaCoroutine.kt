package app.fragment

import com.welnevo.xmartplace.api.models.user.PhoneM
import com.welnevo.xmartplace.ui.screen.perfil.PerfilNFragment
import com.google.android.recaptcha.RecaptchaAction
import app.ui2.SessionManager2

/**
 * Ejecuta reCAPTCHA con la acción "PROFILE", guarda el token obtenido y
 * actualiza el teléfono del usuario local.
 */
internal suspend fun PerfilNFragment.verifyPhoneRecaptcha(phone: PhoneM) {
    // Without a client nothing runs, and the stored token and phone are left unchanged.
    val client = SessionManager2.getInstance().recaptchaClient ?: return
    val result = client.execute(RecaptchaAction.custom("PROFILE"))
    if (result.isSuccess) {
        val token = result.getOrThrow()
        // An empty token is not stored and does not trigger the phone update.
        if (token.length > 0) {
            SessionManager2.getInstance().recaptchaToken = token
            // The phone update is skipped when the local user has no id.
            localUser.getId()?.let { watcher.requestOtp(it, phone) }
        }
    }
}
