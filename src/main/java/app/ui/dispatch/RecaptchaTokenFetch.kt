/*
 * Asks the session's recaptcha client for a REGISTER token. On success it stores the token as the
 * session accessToken and may start sign-up, and on failure it posts a recaptcha error code. With
 * no client in the session, nothing happens.
 */
package app.ui.dispatch

import androidx.lifecycle.viewModelScope
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.new_architecture.features.register.presentation.viewmodel.RegisterViewModel
import com.google.android.recaptcha.RecaptchaAction
import errors.ErrorCode
import kotlinx.coroutines.launch
import app.ui2.SessionManager2

suspend fun fetchRecaptchaToken(
    it: RegisterViewModel
) {

    val cx = XmartApp.context

    val cu = SessionManager2.getInstance().recaptchaClient

    cu?.let { recaptchaClient ->
        val token = recaptchaClient.execute(
            RecaptchaAction.custom("REGISTER")
        )
        token.onSuccess { captchaToken ->
            if (captchaToken.isNotEmpty()) {
                val ct = XmartApp.context

                SessionManager2.getInstance()
                    .apply {
                        accessToken = captchaToken
                    }

                // Sign-up starts only once currentStep is above zero, and RegisterStateMapper kind
                // 0 raises it before launching this function.
                if(it.currentStep > 0)
                    it.viewModelScope.launch { submitSignUp(it) }
            }
        }

        token.onFailure { e->
            it.liveDataFactory.postErrorCode(ErrorCode.ERROR_RECAPTCHA_SCORE_TOKEN_42208)

        }
    }
}
