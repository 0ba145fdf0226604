package authcallbacks

import app.login.LoginState
import auth.AuthManager
import host.MainHost
import kotlinx.coroutines.flow.update

/** The activity's answer to the end of a login or a resumed session: the intro state moves on. */
class AuthResultHandler(private val activity: MainHost, private val kind: Int) : AuthManager.Callback {
    override fun onAuthSuccess(accessToken: String?) {
        activity.isAuthenticated = true
        activity.introState?.update { it.copy(stateProcess = LoginState.SUCCESS) }
    }

    override fun onAuthFailure(description: String?) {
        activity.introState?.update { it.copy(stateProcess = LoginState.ERROR, errorDescription = description) }
    }
}
