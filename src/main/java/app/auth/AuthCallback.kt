package app.auth

import android.app.Activity
import auth.AuthManager.Callback as AuthCallbackBridge
import net.openid.appauth.AuthorizationException
import net.openid.appauth.TokenResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationResponse
import auth.AuthenticationError as AuthErrorCode
import authlog.AuthLog
import net.openid.appauth.AuthState
import java.io.Serializable

// One object serves two callers: the authorization response of the auth manager
// and the remote-config fetch continuation; the five slots hold each caller's captured values.
// The continuation's role waits in AuthCallback.2.kt (pending).
class AuthCallback(
    @JvmField val manager: Any?,
    @JvmField val listener: Any?,
    @JvmField val authResponse: Any?,
    @JvmField val authError: Serializable?,
    @JvmField val context: Any?
) : AuthorizationService.TokenResponseCallback {

    /**
     * Runs only for the authorization-response use; every slot is cast to that caller's type, so a
     * slot filled by the config-fetch path here fails with ClassCastException.
     */
    override fun onTokenRequestCompleted(
        response: TokenResponse?,
        error: AuthorizationException?
    ) {
        val manager = this.manager as TorviNoAuthManager
        val activity = context as Activity
        val listener = this.listener as AuthCallbackBridge?
        if (error != null) {
            AuthLog.warn(
                "AuthenticationManagerTorviNoEndPointsImp",
                "Authorization response error. ",
                error
            )
            listener?.onAuthError(AuthErrorCode.UNCATEGORIZED, "Could not obtain tokens")
            return
        }

        if (response != null) {
            val authBuilder = AuthState()
            val result = authResponse as AuthorizationResponse?
            val hasResult = result != null
            val storedError = authError as AuthorizationException?
            // Exactly one of authResponse and authError must be set. A stored error is recorded
            // only when its type is 1; a fresh result resets token, saved token and error so no
            // stale values survive, and its scope falls back to the request's.
            authBuilder.update(result, storedError)
            // The live response is applied after the stored result or error, so its values go in
            // last.
            authBuilder.update(response, null)
            AuthLog.debug(
                "AuthenticationManagerTorviNoEndPointsImp",
                "New AuthManager $authBuilder in implementation $manager"
            )
            // The new state is installed before the refresh so the refresh works from it.
            manager.mAuthorizationManager = authBuilder
            manager.getAuthToken(activity, listener)
        }
    }

}
