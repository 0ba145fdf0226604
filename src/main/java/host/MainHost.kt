package host

import app.login.SdkLoginState
import kotlinx.coroutines.flow.MutableStateFlow

/** The activity that hosts the app's screens: its sign-in state, as the auth callbacks move it on. */
interface MainHost {
    var isAuthenticated: Boolean

    val introState: MutableStateFlow<SdkLoginState>?

    fun checkAuthState(authenticated: Boolean)
}
