/*
 * Drives an OpenID Connect login through AppAuth and keeps the session across restarts. The
 * constructor restores an AuthState from an encrypted JSON blob kept under "Memento" in the
 * "OCCPStore" preferences. It does so only when the saved endpoints, client id and return scheme
 * match the current SiteMinderConfig. login starts the browser authorization with a PendingIntent
 * back to the app's own activity, and handleAuthorizationResponse turns that reply into a code
 * exchange whose result goes to AuthCallback. getAuthToken reuses or refreshes the access token
 * and passes it on through onTokens, which also saves the state; SaveConfiguration writes only
 * once inProgress is set, and signout revokes and then clears memory and disk.
 */
package app.auth

import F4.Encryptor
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import app.login.BooleanSignal as SignOutCallback
import app.logs.IStorer
import app.measurement.AppLogger as ConnectionBuilder
import app.ui2.SessionManager2
import auth.AuthManager.Callback as AuthCallbackBridge
import auth.AuthenticationError as AuthErrorCode
import authlog.AuthLog
import config.SiteMinderConfig
import java.util.Arrays
import java.util.Collections
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.CodeVerifierUtil
import net.openid.appauth.Preconditions
import net.openid.appauth.TokenRequest
import org.json.JSONException
import org.json.JSONObject
import providers.ProviderFactory
import revoke.RevokeTask
import storage.SecureStorer

/**
 * Holds several unrelated roles, chosen by the constructor used: an auth session over saved OpenID
 * state, a legacy barcode detector, a tab populator, a pointer-event processor and a scroll-window
 * tracker. Each method casts the shared fields to the types its own constructor stored, so calling
 * a method on an instance built by another constructor fails with a ClassCastException.
 * The auth role stands here; the other roles wait in TorviNoAuthManager.2.kt (pending).
 */
class TorviNoAuthManager {
    /**
     * Typed Any? and cast at each use; the methods here read it as a SiteMinderConfig, whose
     * endpoints, client id and return scheme build every request and decide whether saved state is
     * restored.
     */
    val mTorviNoEndPointsConfiguration: Any?
    val storer: Any?
    var mAuthorizationManager: Any? = null
    /**
     * Fallback scopes for login, used when the configuration lists none.
     */
    var scopes: Any? = null
    /**
     * Gates SaveConfiguration. Nothing is persisted until login sets this, or until a restored
     * blob carries rememberUser, which SaveConfiguration always writes as true.
     */
    var inProgress = false

    /**
     * The storer's context opens the preferences. The config is kept both for later requests and
     * for the match check below.
     */
    constructor(torviNoEndPointsConfiguration: SiteMinderConfig, storer: SecureStorer, context: Context) {
        this.mTorviNoEndPointsConfiguration = torviNoEndPointsConfiguration
        this.storer = storer
        this.scopes = arrayListOf("openid")

        val sharedPreferences: SharedPreferences? = (storer.context as Context).getSharedPreferences("OCCPStore", Context.MODE_PRIVATE)
        val savedState: String?
        if (sharedPreferences != null) {
            // A decoding or decryption failure yields null, so unreadable saved state is treated
            // as absent instead of failing construction.
            savedState = try {
                val string = sharedPreferences.getString("Memento", null)
                if (string != null) {
                    val encryptedBytes = Base64.decode(string, 0)
                    Encryptor.decrypt(encryptedBytes)
                } else {
                    null
                }
            } catch (e: Exception) {
                null
            }
        } else {
            savedState = null
        }
        // Parsing below is outside the try. A decrypted string that is not valid JSON, or that
        // lacks rememberUser or authManager, throws from the constructor.
        if (savedState != null && savedState.length != 0) {
            val json = JSONObject(savedState)
            // optString with a null fallback gives null for an absent key. SaveConfiguration omits
            // null values, so a null endpoint round-trips and still matches a null config value.
            val authorizationEndpoint = json.optString("authorizationEndpoint", null)?.let(Uri::parse)
            val tokenEndPoint = json.optString("tokenEndPoint", null)?.let(Uri::parse)
            val revokeEndPoint = json.optString("revokeEndPoint", null)?.let(Uri::parse)
            val clientId = json.optString("clientId", null)
            val appLogInReturnScheme = json.optString("appLogInReturnScheme", null)
            val rememberUser = json.getBoolean("rememberUser")
            val authManagerJson = json.optString("authManager", null)
            Preconditions.checkNotEmpty(authManagerJson, "jsonStr cannot be null or empty")
            // The session's tokens, last responses and error, as AppAuth keeps them.
            val authManager = AuthState.jsonDeserialize(authManagerJson)
            // The saved state is only restored when it belongs to the same endpoints and client
            if (authorizationEndpoint == torviNoEndPointsConfiguration.authorizationEndpoint
                    && tokenEndPoint == torviNoEndPointsConfiguration.tokenEndpoint
                    && revokeEndPoint == torviNoEndPointsConfiguration.revokeEndpoint
                    && clientId == torviNoEndPointsConfiguration.clientId
                    && appLogInReturnScheme == torviNoEndPointsConfiguration.returnScheme) {
                this.mAuthorizationManager = authManager
                // On a mismatch the state stays null and inProgress stays false, so the stale blob
                // is neither used nor overwritten here.
                inProgress = rememberUser
            }
        }
    }

    /**
     * Delivers a usable access token through onTokens, refreshing it first when needed. With no
     * AuthState nothing happens and the callback is never called.
     */
    fun getAuthToken(context: Context, callback: AuthCallbackBridge?) {
        val authManager = mAuthorizationManager as AuthState?
        if (authManager != null) {
            Preconditions.checkNotNull(context)
            val additionalParameters: Map<String, String> = Collections.emptyMap()
            Preconditions.checkNotNull(additionalParameters, "additional params cannot be null")
            // Without a refresh token and without any access token this throws before the expiry
            // check.
            if (authManager.refreshToken == null && authManager.accessToken == null) {
                throw IllegalStateException("No refresh token available")
            }
            run {
                val exception = authManager.authorizationException
                // The expiry comes from the latest response that carries an access token, checking
                // the token response before the authorization response. A stored exception leaves
                // it null.
                val expiresAt: Long? = if (exception == null) {
                    val tokenResponse = authManager.lastTokenResponse
                    if (tokenResponse != null && tokenResponse.accessToken != null) {
                        tokenResponse.accessTokenExpirationTime
                    } else {
                        val authResponse = authManager.lastAuthorizationResponse
                        if (authResponse != null && authResponse.accessToken != null) authResponse.accessTokenExpirationTime else null
                    }
                } else {
                    null
                }
                // Without an expiry, any access token counts as valid. With one, the token must
                // outlive now by more than a second: an expiry at now+500 ms triggers a refresh,
                // while one at now+5000 ms is reused.
                val tokenStillValid: Boolean = if (expiresAt == null) {
                    val accessToken: String? = if (exception == null) {
                        val tokenResponse = authManager.lastTokenResponse
                        tokenResponse?.accessToken ?: authManager.lastAuthorizationResponse?.accessToken
                    } else {
                        null
                    }
                    accessToken != null
                } else {
                    System.currentTimeMillis() + 1000L < expiresAt
                }
                if (tokenStillValid) {
                    Log.i("AuthManagerLib", "Token still valid, no need to request new one")
                    onTokens(authManager.accessToken, null, callback)
                    // Because run is inline, this return leaves getAuthToken itself, so no refresh
                    // follows.
                    return
                }
            }
            Log.i("AuthManagerLib", "Token expired, requesting new one")
            if (authManager.refreshToken == null) {
                throw IllegalStateException("No refresh token available for refresh request")
            }
            // The refresh reuses the original authorization request's service configuration,
            // client id and scope.
            val authResponse = authManager.lastAuthorizationResponse
                    ?: throw IllegalStateException("No authorization configuration available for refresh request")
            val authorizationRequest = authResponse.request
            val serviceConfiguration = authorizationRequest.configuration
            val clientId = authorizationRequest.clientId
            Preconditions.checkNotEmpty(clientId, "clientId cannot be null or empty")
            var scope: String? = null
            val requestScope = authResponse.request.scope
            if (!TextUtils.isEmpty(requestScope)) {
                // Collapses runs of spaces and drops a trailing empty piece, so "openid  profile "
                // becomes "openid profile".
                scope = requestScope!!.split(" +".toRegex()).dropLastWhile { it.isEmpty() }.joinToString(" ")
            }
            val refreshToken = authManager.refreshToken
            val tokenRequest = TokenRequest.Builder(serviceConfiguration, clientId).setGrantType("refresh_token")
                    .setScope(scope).setRefreshToken(refreshToken).setAdditionalParameters(additionalParameters).build()
            val task = AuthorizationService(context)
            // The service is disposed inside the callback, once the request has finished.
            task.performTokenRequest(tokenRequest) { response, error ->
                task.dispose()
                // The state is updated only when AppAuth returned something. onTokens then reads
                // the access token from the updated state.
                if (response != null || error != null) authManager.update(response, error)
                onTokens(authManager.accessToken, error, callback)
            }
        }
    }

    /**
     * The session's tokens reach the caller: the state is saved and the access token goes to the
     * app's own backend login; a refresh token the provider no longer takes (invalid_grant) ends
     * the session.
     */
    private fun onTokens(accessToken: String?, error: AuthorizationException?, callback: AuthCallbackBridge?) {
        // The state is saved before either outcome, so whatever update recorded for a failed
        // refresh is persisted too.
        SaveConfiguration()
        if (error == null && accessToken != null) {
            SessionManager2.getInstance().accessToken = accessToken
            callback?.login(accessToken)
        } else {
            // Only invalid_grant maps to REFRESH_TOKEN_EXPIRED. Any other error, or no error but
            // no token, is UNCATEGORIZED. The message falls back from the error description to the
            // error code to a fixed text.
            val reason = if (error?.code == AuthorizationException.TokenRequestErrors.INVALID_GRANT.code) AuthErrorCode.REFRESH_TOKEN_EXPIRED else AuthErrorCode.UNCATEGORIZED
            callback?.onAuthError(reason, error?.errorDescription ?: error?.error ?: "Could not obtain tokens")
        }
    }

    /**
     * Accepts only the intent that login built, parses AppAuth's response and exception extras,
     * and exchanges the authorization code.
     */
    fun handleAuthorizationResponse(activity: Activity, data: Intent?, callback: AuthCallbackBridge?) {
        val actionIntended = activity.packageName + ".HANDLE_OIDC_AUTHORIZATION_RESPONSE"
        val action = data?.action
        // A missing intent, a foreign action or an already handled intent returns without calling
        // the callback.
        if (data == null || actionIntended != action || data.hasExtra("used_intent")) return
        // Once the intent is marked, a second call with the same Intent returns at the check above
        // instead of exchanging the code twice.
        data.putExtra("used_intent", true)
        var authorizationResponse: AuthorizationResponse? = null
        // Malformed JSON in either extra is rethrown as IllegalArgumentException instead of being
        // reported to the callback.
        authorizationResponse = if (!data.hasExtra("net.openid.appauth.AuthorizationResponse")) {
            null
        } else {
            try {
                AuthorizationResponse.jsonDeserialize(JSONObject(data.getStringExtra("net.openid.appauth.AuthorizationResponse")!!))
            } catch (jsonException: JSONException) {
                throw IllegalArgumentException("Intent contains malformed auth response", jsonException)
            }
        }
        var authorizationException: AuthorizationException? = null
        if (data.hasExtra("net.openid.appauth.AuthorizationException")) {
            try {
                val exceptionJson = data.getStringExtra("net.openid.appauth.AuthorizationException")
                Preconditions.checkNotEmpty(exceptionJson, "jsonStr cannot be null or empty")
                authorizationException = AuthorizationException.fromJson(JSONObject(exceptionJson!!))
            } catch (jsonException: JSONException) {
                throw IllegalArgumentException("Intent contains malformed exception data", jsonException)
            }
        }
        // The response and any exception reach AuthCallback together; an exception without a
        // response only reaches the log below.
        if (authorizationResponse != null) {
            Preconditions.checkNotNull(activity)
            val additionalExchangeParameters: Map<String, String> = Collections.emptyMap()
            Preconditions.checkNotNull(additionalExchangeParameters, "additionalExchangeParameters cannot be null")
            val authorizationCode = authorizationResponse.authorizationCode
                    ?: throw IllegalStateException("authorizationCode not available for exchange request")
            val authorizationRequest = authorizationResponse.request
            val serviceConfiguration = authorizationRequest.configuration
            val clientId = authorizationRequest.clientId
            Preconditions.checkNotEmpty(clientId, "clientId cannot be null or empty")
            val redirectUri = authorizationRequest.redirectUri
            // A redirect URI without a scheme fails here. A missing redirect URI fails only
            // further down, after the scope and code verifier checks.
            if (redirectUri != null) {
                Preconditions.checkNotNull(redirectUri.scheme, "redirectUri must have a scheme")
            }
            var scope: String? = null
            val requestScope = authorizationRequest.scope
            if (!TextUtils.isEmpty(requestScope)) {
                scope = requestScope!!.split(" +".toRegex()).dropLastWhile { it.isEmpty() }.joinToString(" ")
            }
            val codeVerifier = authorizationRequest.codeVerifier
            if (codeVerifier != null) {
                // Throws if the stored PKCE verifier breaks AppAuth's length or character rules.
                CodeVerifierUtil.checkCodeVerifier(codeVerifier)
            }
            if (redirectUri == null) {
                throw IllegalStateException("no redirect URI specified on token request for code exchange")
            }
            // The request's nonce goes along too: the served AppAuth checks it against the ID token.
            val tokenRequest = TokenRequest.Builder(serviceConfiguration, clientId).setGrantType("authorization_code")
                    .setNonce(authorizationRequest.nonce).setRedirectUri(redirectUri).setScope(scope).setAuthorizationCode(authorizationCode)
                    .setCodeVerifier(codeVerifier).setAdditionalParameters(additionalExchangeParameters).build()
            val exchangeCallback = AuthCallback(this, callback, authorizationResponse, authorizationException, activity)
            val task = AuthorizationService(activity)
            task.performTokenRequest(tokenRequest) { response, error ->
                task.dispose()
                exchangeCallback.onTokenRequestCompleted(response, error)
            }
        } else {
            if (callback != null) {
                // A missing response, with or without an exception, reports one generic error. The
                // exception's detail goes only to the log.
                callback.onAuthError(AuthErrorCode.UNCATEGORIZED, "Error while handling auth response")
            }
            AuthLog.warn("AuthenticationManagerTorviNoEndPointsImp", "Error handling authorization response",
                    authorizationException)
        }
    }

    /**
     * Returns true when no error is stored and either an access token or a refresh token exists.
     * Expiry is not checked, so an expired access token still counts, while the empty state that
     * signout installs reads false.
     */
    fun isSignedIn(): Boolean {
        val authManager = mAuthorizationManager as AuthState?
        var signedIn = false
        if (authManager != null) {
            val exception = authManager.authorizationException
            if (exception == null) {
                val tokenResponse = authManager.lastTokenResponse
                val accessToken: String? = tokenResponse?.accessToken ?: authManager.lastAuthorizationResponse?.accessToken
                if (accessToken != null || authManager.refreshToken != null) {
                    signedIn = true
                }
            }
        }
        return signedIn
    }

    /**
     * Revokes the refresh token, if any, and tells the callback when done. Local state is cleared
     * without waiting for the revoke.
     */
    fun signout(context: Context, callback: SignOutCallback) {
        val config = mAuthorizationManager as AuthState?
        val refreshToken: String? = if (config != null) config.refreshToken else null
        val configuration = mTorviNoEndPointsConfiguration as SiteMinderConfig
        val tokenEndpoint = configuration.tokenEndpoint
        val revokeEndpoint = configuration.revokeEndpoint
        val authorizationEndpoint = configuration.authorizationEndpoint
        // A null authorization or token endpoint throws NullPointerException here, before anything
        // is revoked or cleared.
        val serviceConfiguration = AuthorizationServiceConfiguration(authorizationEndpoint!!, tokenEndpoint!!, revokeEndpoint)
        val clientId = configuration.clientId
        Preconditions.checkNotEmpty(clientId, "clientId cannot be null or empty")
        // A null refresh token is still passed into the revoke request; only an empty string is
        // rejected.
        if (refreshToken != null) {
            Preconditions.checkNotEmpty(refreshToken, "refresh token cannot be empty if defined")
        }
        val revokeRequest = IStorer(3, serviceConfiguration, clientId, refreshToken, false)
        val connectionBuilder = ConnectionBuilder(13)
        // The sign-out is told done whatever the provider answered.
        val resultHandler = ProviderFactory { callback.dispatchTrue() }
        RevokeTask(connectionBuilder, revokeRequest, resultHandler).execute()

        // Clear the tokens held in memory and in the persisted auth state
        val currentConfig = mAuthorizationManager as AuthState?
        if (currentConfig != null) {
            // The tokens are dropped at once (AppAuth's state holds them privately, so an empty
            // state takes its place), so later checks such as isSignedIn see signed-out state
            // before the revoke completes.
            val cleared = AuthState()
            mAuthorizationManager = cleared
            // The emptied state goes to "AUTH_STATE" in "AuthStatePreference". The "Memento" blob
            // that the constructor reads is removed by clearSavedState below.
            context.getSharedPreferences("AuthStatePreference", Context.MODE_PRIVATE).edit()
                    .putString("AUTH_STATE", cleared.jsonSerializeString()).apply()
        }
        // inProgress keeps its value, so a later SaveConfiguration would write the emptied state
        // back under "Memento".
        this.clearSavedState()
    }

    /**
     * Starts the browser authorization. The result comes back as an intent to this app's activity,
     * and that intent must be passed to handleAuthorizationResponse.
     */
    fun login(activity: Activity, callback: AuthCallbackBridge?) {
        inProgress = true
        // Persists the current state before leaving the app; with no AuthState yet, this writes
        // nothing.
        SaveConfiguration()
        val configuration = mTorviNoEndPointsConfiguration as SiteMinderConfig
        val tokenEndpoint = configuration.tokenEndpoint
        val revokeEndpoint = configuration.revokeEndpoint
        val authorizationEndpoint = configuration.authorizationEndpoint
        val serviceConfiguration = AuthorizationServiceConfiguration(authorizationEndpoint!!, tokenEndpoint!!, revokeEndpoint)
        val clientId = configuration.clientId
        // The configured return scheme is used as the redirect URI as it stands.
        val redirectUri = Uri.parse(configuration.returnScheme)
        val requestBuilder = AuthorizationRequest.Builder(serviceConfiguration, clientId, "code", redirectUri)
        val configuredScopes = configuration.scopes
        @Suppress("UNCHECKED_CAST")
        requestBuilder.setScopes(
                if (configuredScopes == null || configuredScopes.isEmpty()) scopes as ArrayList<String> else configuredScopes)
        // When the configuration's consent flag is set, the prompt is login plus consent.
        // Otherwise it is login only, so the server always asks for credentials again.
        if (configuration.useConsent) {
            requestBuilder.setPromptValues(Arrays.asList("login", "consent"))
        } else {
            requestBuilder.setPromptValues(Arrays.asList("login"))
        }
        val authorizationRequest = requestBuilder.build()
        // This must equal the action that handleAuthorizationResponse checks, or the reply is
        // ignored there.
        val action = activity.packageName + ".HANDLE_OIDC_AUTHORIZATION_RESPONSE"
        val intent = Intent(action)
        // CLEAR_TOP closes the activities above an existing instance of the target, so the reply
        // lands on that instance instead of a new copy.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.setPackage(activity.packageName)
        // PendingIntent.FLAG_MUTABLE is required from Android 12 on
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        val completionIntent = PendingIntent.getActivity(activity, 0, intent, pendingIntentFlags)
        val authorizationService = AuthorizationService(activity)
        try {
            authorizationService.performAuthorizationRequest(authorizationRequest, completionIntent)
        } catch (e: Throwable) {
            if (callback != null) {
                callback.onAuthError(AuthErrorCode.CUSTOM_TABS_NOT_AVAILABLE, "Custom tabs not available")
            }
            AuthLog.warn("AuthenticationManagerTorviNoEndPointsImp", "Login error - Custom tabs not available. ", e)
        } finally {
            // The service is disposed right after the launch, because completion arrives through
            // the PendingIntent and not through this service.
            authorizationService.dispose()
        }
    }

    /**
     * Removes the saved blob synchronously with commit. Failures are ignored, and the in-memory
     * state is left untouched.
     */
    fun clearSavedState() {
        val sharedPreferences: SharedPreferences? =
                ((storer as SecureStorer).context as Context).getSharedPreferences("OCCPStore", Context.MODE_PRIVATE)
        if (sharedPreferences != null) {
            val editor: SharedPreferences.Editor? = sharedPreferences.edit()
            if (editor != null) {
                try {
                    editor.remove("Memento")
                    editor.commit()
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Writes the session blob only once inProgress is set and a state exists. The JSON mirrors
     * what the constructor reads: the five config values for the match check, rememberUser, and
     * the serialized AuthState, all encrypted and then Base64-encoded.
     */
    fun SaveConfiguration() {
        if (inProgress) {
            val authManager = mAuthorizationManager as AuthState?
            if (authManager != null) {
                val configuration = mTorviNoEndPointsConfiguration as SiteMinderConfig
                val authorizationEndpoint = configuration.authorizationEndpoint
                val tokenEndpoint = configuration.tokenEndpoint
                val revokeEndpoint = configuration.revokeEndpoint
                val clientId = configuration.clientId
                val appLogInReturnScheme = configuration.returnScheme
                val config = JSONObject()
                config.putOpt("authorizationEndpoint", authorizationEndpoint?.toString())
                config.putOpt("tokenEndPoint", tokenEndpoint?.toString())
                config.putOpt("revokeEndPoint", revokeEndpoint?.toString())
                config.putOpt("clientId", clientId)
                config.putOpt("appLogInReturnScheme", appLogInReturnScheme)
                config.put("rememberUser", true)
                config.putOpt("authManager", authManager.jsonSerializeString())
                val data = config.toString()
                val currentStorer = storer as SecureStorer
                val sharedPreferences: SharedPreferences? =
                        (currentStorer.context as Context).getSharedPreferences("OCCPStore", Context.MODE_PRIVATE)
                if (sharedPreferences != null) {
                    val editor: SharedPreferences.Editor? = sharedPreferences.edit()
                    if (editor != null) {
                        try {
                            // apply writes in the background. Encryption or write errors are
                            // swallowed, leaving any previous blob in place.
                            editor.putString("Memento", Base64.encodeToString(Encryptor.encrypt(data), 0)).apply()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }
}
