package app.auth

import android.app.Activity
import app.bridge.AuthCallbackBridge
import net.openid.appauth.Preconditions
import app.data.AuthorizationErrorData
import app.data.AuthorizationResponseData
import app.data.AuthorizationResponseListener
import app.data.AuthorizationResult
import app.errors.AuthErrorCode
import app.logging.Logger
import app.reporting.ErrorTypes
import app.state.AuthStateBuilder
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import java.io.Serializable
import java.util.Date

// One object serves two callers: the authorization response of the auth manager
// and the remote-config fetch continuation; the five slots hold each caller's captured values.
class AuthCallback(
    @JvmField val manager: Any?,
    @JvmField val listener: Any?,
    @JvmField val authResponse: Any?,
    @JvmField val authError: Serializable?,
    @JvmField val context: Any?
) : AuthorizationResponseListener, Continuation<Any?, Any?> {

    /**
     * Runs only for the authorization-response use; every slot is cast to that caller's type, so a
     * slot filled by the config-fetch path here fails with ClassCastException.
     */
    override fun onAuthorizationResponse(
        response: AuthorizationResponseData?,
        error: AuthorizationErrorData?
    ) {
        val manager = this.manager as TorviNoAuthManager
        val activity = context as Activity
        val listener = this.listener as AuthCallbackBridge?
        if (error != null) {
            Logger.logWithError(
                "AuthenticationManagerTorviNoEndPointsImp",
                "Authorization response error. ",
                error,
                ErrorTypes.DEFAULT
            )
            listener?.onAuthError(AuthErrorCode.UNCATEGORIZED, "Could not obtain tokens")
            return
        }

        if (response != null) {
            val authBuilder = AuthStateBuilder()
            val result = authResponse as AuthorizationResult?
            val hasResult = result != null
            val storedError = authError as AuthorizationErrorData?
            Preconditions.checkArgument(
                hasResult xor (storedError != null),
                "exactly one of authResponse or authError should be non-null"
            )
            // Repeats the first check with operands swapped; both reject the case where
            // authResponse and authError are both set or both null.
            Preconditions.checkArgument(
                (storedError != null) xor (result != null),
                "exactly one of authResponse or authError should be non-null"
            )
            if (storedError != null) {
                // A stored error is recorded only when its type is 1; any other type leaves the
                // builder without an error.
                if (storedError.type == 1) {
                    authBuilder.authorizationError = storedError
                }
            } else {
                // A fresh result resets token, saved token and error so no stale values survive
                // into the new state.
                authBuilder.lastAuthorizationResult = result
                authBuilder.lastTokenResult = null
                authBuilder.savedToken = null
                authBuilder.authorizationError = null
                val resultScope = result!!.scope
                // Falls back to the request's scope when the result carries none.
                authBuilder.scope = resultScope ?: result.request.scope
            }
            // The live response is applied after the stored result or error, so its values go in
            // last.
            authBuilder.update(response, null)
            Logger.log(
                "AuthenticationManagerTorviNoEndPointsImp",
                "New AuthManager $authBuilder in implementation $manager"
            )
            // The new state is installed before the refresh so the refresh works from it.
            manager.authState = authBuilder
            manager.performTokenRefresh(activity, listener)
        }
    }

    /**
     * Config-fetch use: authError carries a Date and context a map, passed through unchanged with
     * the finished task.
     */
    override fun then(task: Task<Any?>): Any? {
        val date = authError as Date?
        val values = context as Map<*, *>?
        return ConfigFetchHandler.a(
            manager as ConfigFetchHandler?,
            listener as Task<*>?,
            authResponse as Task<*>?,
            date,
            values,
            task
        )
    }

}
