package mainscreen

import app.login.SdkLoginState
import host.MainHost
import kotlinx.coroutines.flow.MutableStateFlow

/** Runs once the authenticator is set up: the host checks whether a session can be resumed. */
class AuthenticatorReadyAction(private val host: MainHost, private val state: MutableStateFlow<SdkLoginState>) : () -> Unit {
    override fun invoke() {
        host.checkAuthState(false)
    }
}
