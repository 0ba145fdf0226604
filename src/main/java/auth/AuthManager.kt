package auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.auth.TorviNoAuthManager

/**
 * The signed-in session as MActivity and the screens call it: each call runs through the first
 * commit's session, [TorviNoAuthManager] (AppAuth login through the browser with a completion
 * intent back to the activity, the code exchange, the token refresh, and the encrypted saved
 * state, so that a restart resumes the session).
 */
class AuthManager(val session: TorviNoAuthManager) {
    /** Told when a login, an exchange or a resume ends (app.bridge.MultiRoleHandler, the activity's auth role). */
    interface Callback {
        /** The session's access token, which the app then takes to its own backend. */
        fun login(s: String?)

        fun onAuthError(authenticationError: AuthenticationError, errorMessage: String)
    }

    /** A refresh token alone is enough: resumeSession can get fresh tokens from it. */
    fun hasSession(): Boolean = session.isSignedIn()

    fun startLogin(activity: Activity, callback: Callback?) = session.login(activity, callback)

    /** Handles the provider's answer to the login: exchanges the code for tokens. */
    fun processIntent(activity: Activity, intent: Intent, callback: Callback?) =
        session.handleAuthorizationResponse(activity, intent, callback)

    /** Resumes a stored session, refreshing the tokens when they have expired. */
    fun resumeSession(context: Context, callback: Callback?) = session.getAuthToken(context, callback)

    /** Forgets the tokens here and in the saved state. */
    fun logout() = session.signout((session.storer as storage.SecureStorer).context, app.login.BooleanSignal { _: Any? -> })

    /** Signs out (the screens' logout): revokes and forgets the tokens, then tells the caller it is done. */
    fun signOut(context: Context, done: app.login.BooleanSignal) = session.signout(context, done)
}
