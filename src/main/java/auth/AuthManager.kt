package auth

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.ui2.SessionManager2
import authlog.AuthLog
import authsetup.AuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse

/**
 * The signed-in session against the OpenID provider (AppAuth): login through the browser with a
 * completion intent back to the activity, the code exchange, the token refresh, and the state kept
 * in the configuration's storer, so that a restart resumes the session.
 */
class AuthManager(
    private val serviceConfiguration: AuthorizationServiceConfiguration,
    private val configuration: AuthConfiguration,
    private val useConsent: Boolean,
) {
    /** Told when a login, an exchange or a resume ends (app.bridge.MultiRoleHandler, the activity's auth role). */
    interface Callback {
        /** The session's access token, which the app then takes to its own backend. */
        fun login(s: String?)

        fun onAuthError(authenticationError: AuthenticationError, errorMessage: String)
    }

    var state: AuthState = restore()
        private set

    private fun restore(): AuthState {
        val saved = configuration.storer?.read()
        // A state saved for another provider or a corrupt entry counts as no session.
        val restored = saved?.let { runCatching { AuthState.jsonDeserialize(it) }.getOrNull() }
        return if (restored != null && restored.authorizationServiceConfiguration?.tokenEndpoint == serviceConfiguration.tokenEndpoint) {
            restored
        } else {
            AuthState(serviceConfiguration)
        }
    }

    private fun save() {
        configuration.storer?.write(state.jsonSerializeString())
    }

    /** A refresh token alone is enough: resumeSession can get fresh tokens from it. */
    fun hasSession(): Boolean = state.authorizationException == null && (state.accessToken != null || state.refreshToken != null)

    fun startLogin(activity: Activity, callback: Callback?) {
        val request = AuthorizationRequest.Builder(
            serviceConfiguration,
            configuration.clientId,
            "code",
            Uri.parse(configuration.appLogInReturnScheme),
        ).setScope("openid")
            .setPrompt(if (useConsent) "login consent" else "login")
            .build()
        val action = activity.packageName + ".HANDLE_OIDC_AUTHORIZATION_RESPONSE"
        val completion = Intent(action).setPackage(activity.packageName).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val flags = if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0
        try {
            AuthorizationService(activity).performAuthorizationRequest(request, PendingIntent.getActivity(activity, 0, completion, flags))
        } catch (e: Throwable) {
            AuthLog.warn("HubAuth", "Login error - Custom tabs not available", e)
            callback?.onAuthError(AuthenticationError.CUSTOM_TABS_NOT_AVAILABLE, "Custom tabs not available")
        }
    }

    /** Handles the provider's answer to the login: exchanges the code for tokens. */
    fun processIntent(context: Context, intent: Intent, callback: Callback?) {
        val response = AuthorizationResponse.fromIntent(intent)
        val error = AuthorizationException.fromIntent(intent)
        if (response == null) {
            callback?.onAuthError(AuthenticationError.UNCATEGORIZED, error?.errorDescription ?: "Error while handling auth response")
            return
        }
        state.update(response, error)
        val service = AuthorizationService(context)
        service.performTokenRequest(response.createTokenExchangeRequest()) { tokens, tokenError ->
            service.dispose()
            finish(tokens, tokenError, callback)
        }
    }

    /** Resumes a stored session, refreshing the tokens when they have expired. */
    fun resumeSession(context: Context, callback: Callback?) {
        if (!state.needsTokenRefresh) {
            finish(null, null, callback)
            return
        }
        val service = AuthorizationService(context)
        service.performTokenRequest(state.createTokenRefreshRequest()) { tokens, tokenError ->
            service.dispose()
            finish(tokens, tokenError, callback, AuthenticationError.REFRESH_TOKEN_EXPIRED)
        }
    }

    private fun finish(tokens: TokenResponse?, error: AuthorizationException?, callback: Callback?,
                       refused: AuthenticationError = AuthenticationError.UNCATEGORIZED) {
        if (tokens != null || error != null) state.update(tokens, error)
        save()
        if (error == null && state.accessToken != null) {
            SessionManager2.getInstance().accessToken = state.accessToken
            callback?.login(state.accessToken)
        } else {
            // A refresh token the provider no longer takes (invalid_grant) ends the session.
            val reason = if (error?.code == AuthorizationException.TokenRequestErrors.INVALID_GRANT.code) refused else AuthenticationError.UNCATEGORIZED
            callback?.onAuthError(reason, error?.errorDescription ?: error?.error ?: "Could not obtain tokens")
        }
    }

    /** Forgets the tokens here and in the storer. */
    fun logout() {
        state = AuthState(serviceConfiguration)
        configuration.storer?.write(null)
    }

    /** Signs out (the screens' logout): forgets the tokens, then tells the caller it is done. */
    fun signOut(context: Context, done: app.login.BooleanSignal) {
        logout()
        done.dispatchTrue()
    }
}
