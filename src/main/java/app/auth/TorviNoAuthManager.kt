package app.auth

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableState
import A2.RevokeResultHandler
import A4.d_2
import A4.g_2
import A4.h_2
import A4.k_2
import A4.p_2
import A4.q_2
import A4.t_2
import Ab.ConnectionBuilder
import Ac.AuthCallback
import C.TabTitleProvider
import E4.RevokeTokenTask
import F4.Encryptor
import Gc.i_2
import H4.LogLevel
import Kd.y_2
import O7.SignOutCallback
import Q0.m
import W2.D_2
import X2.s_2
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.os.IInterface
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.recyclerview.widget.W_2
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.internal.J_2
import com.google.android.gms.internal.measurement.F_2
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.material.tabs.TabLayout
import d0.u_2
import app.milestones.detail.e_2
import app.logs.IStorer
import java.util.Arrays
import java.util.Collections
import app.navigation.TabItem
import MutableState
import n0.Z_2
import org.json.JSONException
import org.json.JSONObject
import app.ui2.I4_2
import app.ui2.Y5_2
import app.ui2.n4
import app.ui2.o4_2
import app.ui2.v5_2
import app.ui2.x5
import app.ui2.z6
import ue.AppLogger
import x4.AuthErrorCode

/**
 * Holds several unrelated roles, chosen by the constructor used: an auth session over saved OpenID
 * state, a legacy barcode detector, a tab populator, a pointer-event processor and a scroll-window
 * tracker. Each method casts the shared fields to the types its own constructor stored, so calling
 * a method on an instance built by another constructor fails with a ClassCastException.
 */
class TorviNoAuthManager : i_2 {
    val mTorviNoEndPointsConfiguration: Any?
    val storer: Any?
    var mAuthorizationManager: Any? = null
    var scopes: Any? = null
    /**
     * Its meaning depends on the role. It is the remember-user flag for the auth role, a
     * re-entrancy guard for pointer processing, and a marker that the optional barcode module
     * download was already requested.
     */
    var inProgress = false

    /**
     * Barcode role: the context is kept for loading the detector, the detector options sit in
     * storer, and the logger in scopes.
     */
    constructor(context: Context, options: Dc.b_2, logger: z6) {
        storer = sb.b_2()
        mTorviNoEndPointsConfiguration = context
        (storer as sb.b_2).d = 0
        scopes = logger
    }

    constructor(index: Int, scrollOffset: Int) {
        mTorviNoEndPointsConfiguration = mutableIntStateOf(index)
        storer = mutableIntStateOf(scrollOffset)
        mAuthorizationManager = u_2(index)
    }

    /**
     * Auth role. The default scope is openid, which login uses only when the configuration lists
     * no scopes of its own.
     */
    constructor(torviNoEndPointsConfiguration: C4.b_2, storer: IStorer, context: Context) {
        this.mTorviNoEndPointsConfiguration = torviNoEndPointsConfiguration
        this.storer = storer
        this.scopes = y_2.d(arrayOf("openid"))

        val sharedPreferences: SharedPreferences? = (storer.context as Context).getSharedPreferences("OCCPStore", 0)
        val savedState: String?
        if (sharedPreferences != null) {
            // Any failure to read, decode or decrypt the stored state counts as no saved state, so
            // a corrupt entry never stops construction.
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
        // Malformed JSON inside a decrypted state still throws here, because JSONObject and
        // getBoolean are outside the try.
        if (savedState != null && savedState.length != 0) {
            val json = JSONObject(savedState)
            val authorizationEndpoint = D_2.e(json, "authorizationEndpoint")
            val tokenEndPoint = D_2.e(json, "tokenEndPoint")
            val revokeEndPoint = D_2.e(json, "revokeEndPoint")
            val clientId = D_2.b(json, "clientId")
            val appLogInReturnScheme = D_2.b(json, "appLogInReturnScheme")
            val rememberUser = json.getBoolean("rememberUser")
            val authManagerJson = D_2.b(json, "authManager")
            s_2.d(authManagerJson, "jsonStr cannot be null or empty")
            val authStateJson = JSONObject(authManagerJson)
            val authManager = C4.b_2()
            authManager.e = D_2.b(authStateJson, "refreshToken")
            authManager.g = D_2.b(authStateJson, "scope")
            authManager.j = D_2.b(authStateJson, "idToken")
            if (authStateJson.has("mAuthorizationException")) {
                authManager.d = d_2.e(authStateJson.getJSONObject("mAuthorizationException"))
            }
            if (authStateJson.has("lastAuthorizationResponse")) {
                authManager.h = g_2.a(authStateJson.getJSONObject("lastAuthorizationResponse"))
            }
            if (authStateJson.has("mLastTokenResponse")) {
                val tokenResponseJson = authStateJson.getJSONObject("mLastTokenResponse")
                // A stored token response is unusable without the request that produced it, so
                // this rejects it instead of restoring a half-built response.
                if (!tokenResponseJson.has("request")) {
                    throw IllegalArgumentException("token request not provided and not found in JSON")
                }
                val requestJson = tokenResponseJson.getJSONObject("request")
                s_2.e(requestJson, "json object cannot be null")
                val serviceConfiguration = k_2.a(requestJson.getJSONObject("configuration"))
                val requestClientId = D_2.a(requestJson, "clientId")
                s_2.d(requestClientId, "clientId cannot be null or empty")
                val redirectUri = D_2.e(requestJson, "redirectUri")
                if (redirectUri != null) {
                    s_2.e(redirectUri.scheme, "redirectUri must have a scheme")
                }
                val grantType = D_2.a(requestJson, "grantType")
                s_2.d(grantType, "grantType cannot be null or empty")
                val refreshToken = D_2.b(requestJson, "refreshToken")
                if (refreshToken != null) {
                    s_2.d(refreshToken, "refresh token cannot be empty if defined")
                }
                val authorizationCode = D_2.b(requestJson, "authorizationCode")
                s_2.f(authorizationCode, "authorization code must not be empty")
                val additionalParameters = He.d_2.a(D_2.c(requestJson, "additionalParameters"), A4.s_2.j)
                val scope: String?
                if (requestJson.has("scope")) {
                    // The scope is split on single spaces and put into a LinkedHashSet. This drops
                    // duplicates but keeps order, so "openid profile openid" becomes "openid
                    // profile".
                    val list = Arrays.asList(*TextUtils.split(D_2.a(requestJson, "scope"), " "))
                    val collection = LinkedHashSet<String>(list.size)
                    collection.addAll(list)
                    scope = Ic.c_2.a(collection)
                } else {
                    scope = null
                }
                // These grant-type checks rebuild the token request under the same rules that
                // apply when it is first created. A code exchange needs both the code and a
                // redirect URI, and a refresh needs the refresh token.
                if ("authorization_code" == grantType) {
                    s_2.e(authorizationCode, "authorization code must be specified for grant_type = authorization_code")
                }
                if ("refresh_token" == grantType) {
                    s_2.e(refreshToken, "refresh token must be specified for grant_type = refresh_token")
                }
                if (grantType == "authorization_code" && redirectUri == null) {
                    throw IllegalStateException("no redirect URI specified on token request for code exchange")
                }
                val tokenRequest = A4.s_2(serviceConfiguration, requestClientId, grantType, redirectUri, scope,
                        authorizationCode, refreshToken, null, Collections.unmodifiableMap(additionalParameters))
                val tokenResponseBuilder = t_2(tokenRequest)
                tokenResponseBuilder.j(tokenResponseJson)
                authManager.i = A4.u_2(tokenResponseBuilder.f as A4.s_2, tokenResponseBuilder.e as String?,
                        tokenResponseBuilder.g as String?, tokenResponseBuilder.j as Long?,
                        tokenResponseBuilder.h as String?, tokenResponseBuilder.i as String?,
                        tokenResponseBuilder.k as Map<String, String>?)
            }
            // The saved state is only restored when it belongs to the same endpoints and client
            if (authorizationEndpoint == torviNoEndPointsConfiguration.g as Uri?
                    && tokenEndPoint == torviNoEndPointsConfiguration.h as Uri?
                    && revokeEndPoint == torviNoEndPointsConfiguration.i as Uri?
                    && clientId == torviNoEndPointsConfiguration.e as String?
                    && appLogInReturnScheme == torviNoEndPointsConfiguration.j as String?) {
                // A state saved for other endpoints, another client or another return scheme is
                // ignored, so the session stays empty and no token goes to the wrong server.
                this.mAuthorizationManager = authManager
                inProgress = rememberUser
            }
        }
    }

    constructor(layoutNode: androidx.compose.ui.node.a_2) {
        mTorviNoEndPointsConfiguration = layoutNode
        storer = O3.d_2(layoutNode.y_3.f as V0.t_2)
        scopes = la.a_2(0.toByte(), 27)
        mAuthorizationManager = V0.r_2()
    }

    constructor(tabLayout: TabLayout, viewPager: ViewPager2, tabTitleProvider: TabTitleProvider) {
        mTorviNoEndPointsConfiguration = tabLayout
        storer = viewPager
        scopes = tabTitleProvider
    }

    constructor(enabled: Boolean, state: MutableState) {
        inProgress = enabled
        mTorviNoEndPointsConfiguration = state
        storer = X.c_2.a()
        scopes = ArrayList<Any?>()
    }

    @Throws(xc.a_2::class)
    override fun a(image: Hc.a_2): ArrayList<Ec.a_2> {
        if (mAuthorizationManager as sb.c_2? == null) {
            zzc()
        }
        val detector = mAuthorizationManager as sb.c_2?
                ?: throw xc.a_2("Error initializing the legacy barcode scanner.", 14)
        val frameMetadata = sb.g_2(image.c, image.d, 0, 0L, n4.b(image.e))
        try {
            val format = image.f
            val barcodes: Array<Y5_2>?
            if (format != -1) {
                if (format != 17) {
                    if (format != 35) {
                        if (format != 842094169) {
                            throw xc.a_2("Unsupported image format: " + image.f, 3)
                        }
                        val buffer = o4_2.b(image)
                        barcodes = detector.J(ib.d_2(buffer), frameMetadata)
                    } else {
                        val planes = image.a()
                        J_2.i(planes)
                        // For format 35 only the first plane is passed, and its row stride goes
                        // into the metadata so the detector can skip the padding at the end of
                        // each row.
                        frameMetadata.d = planes[0].rowStride
                        val buffer = planes[0].buffer
                        barcodes = detector.J(ib.d_2(buffer), frameMetadata)
                    }
                } else {
                    barcodes = detector.J(ib.d_2(null), frameMetadata)
                }
            } else {
                val bitmap = image.a
                val wrappedBitmap = ib.d_2(bitmap)
                val parcel = detector.E()
                parcel.writeStrongBinder(wrappedBitmap)
                parcel.writeInt(1)
                frameMetadata.writeToParcel(parcel, 0)
                val reply = detector.G(2, parcel)
                barcodes = reply.createTypedArray(Y5_2.CREATOR)
                reply.recycle()
            }
            val list = ArrayList<Ec.a_2>()
            // A null result from the detector throws a NullPointerException here. It is not caught
            // by the RemoteException handler.
            for (barcode in barcodes!!) {
                list.add(Ec.a_2(O3.c_2(barcode, 20)))
            }
            return list
        } catch (e: RemoteException) {
            throw xc.a_2("Failed to detect with legacy barcode detector", e)
        }
    }

    /**
     * Nothing happens, not even a callback, when no session has been restored or created.
     */
    fun getAuthToken(context: Context, callback: AuthCallback?) {
        val authManager = mAuthorizationManager as C4.b_2?
        if (authManager != null) {
            val tokenCallback = a2_2(2, this, callback)
            f3.i_2(context)
            val additionalParameters: Map<String, String> = Collections.emptyMap()
            s_2.e(additionalParameters, "additional params cannot be null")
            // Without a refresh token this throws before the expiry check, even when the current
            // access token is still valid.
            if (authManager.e as String? == null) {
                throw IllegalStateException("No refresh token available")
            }
            if (!authManager.f) {
                val exception = authManager.d as d_2?
                val expiresAt: Long? = if (exception == null) {
                    val tokenResponse = authManager.i as A4.u_2?
                    if (tokenResponse != null && tokenResponse.c != null) {
                        tokenResponse.d
                    } else {
                        val authResponse = authManager.h as g_2?
                        if (authResponse != null && authResponse.e != null) authResponse.f else null
                    }
                } else {
                    null
                }
                // With no expiry known, the token counts as valid whenever any access token
                // exists. Otherwise it must still be valid one second from now, so a token
                // expiring within 1000 ms is refreshed early.
                val tokenStillValid: Boolean = if (expiresAt == null) {
                    val accessToken: String? = if (exception == null) {
                        val tokenResponse = authManager.i as A4.u_2?
                        tokenResponse?.c ?: (authManager.h as g_2?)?.e
                    } else {
                        null
                    }
                    accessToken != null
                } else {
                    // For example, with expiresAt = now + 500 ms the check is now + 1000 < now +
                    // 500, which is false, so a refresh is requested.
                    System.currentTimeMillis() + 1000L < expiresAt
                }
                if (tokenStillValid) {
                    Log.i("AuthManagerLib", "Token still valid, no need to request new one")
                    tokenCallback.t(authManager.e(), C4.b_2.g(authManager.e()))
                    return
                }
            }
            Log.i("AuthManagerLib", "Token expired, requesting new one")
            if (authManager.e as String? == null) {
                throw IllegalStateException("No refresh token available for refresh request")
            }
            // The refresh request reuses the client and service configuration of the original
            // authorization request, so that response must have been kept.
            val authResponse = authManager.h as g_2?
                    ?: throw IllegalStateException("No authorization configuration available for refresh request")
            val authorizationRequest = authResponse.a
            val serviceConfiguration = authorizationRequest.a
            val clientId = authorizationRequest.b
            s_2.d(clientId, "clientId cannot be null or empty")
            s_2.d("refresh_token", "grantType cannot be null or empty")
            var scope: String? = null
            val requestScope = (authManager.h as g_2).a.g
            if (!TextUtils.isEmpty(requestScope)) {
                // Scopes here are split on runs of spaces, unlike the single-space split used when
                // restoring.
                scope = Ic.c_2.a(requestScope.split(" +".toRegex()).dropLastWhile { it.isEmpty() })
            }
            val refreshToken = authManager.e as String?
            if (refreshToken != null) {
                s_2.d(refreshToken, "refresh token cannot be empty if defined")
            }
            val additionalParams = He.d_2.a(additionalParameters, A4.s_2.j)
            s_2.e(refreshToken, "refresh token must be specified for grant_type = refresh_token")
            val tokenRequest = A4.s_2(serviceConfiguration, clientId, "refresh_token", null, scope, null,
                    refreshToken, null, Collections.unmodifiableMap(additionalParams))
            val responseCallback = e_2(22, authManager, tokenCallback)
            val task = h_2()
            task.a = tokenRequest
            task.b = responseCallback
            task.execute()
        }
    }

    fun handleAuthorizationResponse(activity: Activity, data: Intent?, callback: AuthCallback?) {
        // Only an intent with this package-specific action is handled. The used_intent extra is
        // set first, so a redelivered or recreated intent is not exchanged twice.
        val actionIntended = activity.packageName + ".HANDLE_OIDC_AUTHORIZATION_RESPONSE"
        val action = data?.action
        // A null intent, a foreign action or a reused intent returns without calling the callback.
        if (data == null || actionIntended != action || data.hasExtra("used_intent")) return
        data.putExtra("used_intent", true)
        var authorizationResponse: g_2? = null
        authorizationResponse = if (!data.hasExtra("net.openid.appauth.AuthorizationResponse")) {
            null
        } else {
            try {
                g_2.a(JSONObject(data.getStringExtra("net.openid.appauth.AuthorizationResponse")))
            } catch (jsonException: JSONException) {
                throw IllegalArgumentException("Intent contains malformed auth response", jsonException)
            }
        }
        var authorizationException: d_2? = null
        if (data.hasExtra("net.openid.appauth.AuthorizationException")) {
            try {
                val exceptionJson = data.getStringExtra("net.openid.appauth.AuthorizationException")
                s_2.d(exceptionJson, "jsonStr cannot be null or empty")
                authorizationException = d_2.e(JSONObject(exceptionJson))
            } catch (jsonException: JSONException) {
                throw IllegalArgumentException("Intent contains malformed exception data", jsonException)
            }
        }
        // A missing response means the authorization failed or was cancelled. The exception data
        // decoded above is then only logged.
        if (authorizationResponse != null) {
            f3.i_2(activity)
            val additionalExchangeParameters: Map<String, String> = Collections.emptyMap()
            s_2.e(additionalExchangeParameters, "additionalExchangeParameters cannot be null")
            val authorizationCode = authorizationResponse.d
                    ?: throw IllegalStateException("authorizationCode not available for exchange request")
            val authorizationRequest = authorizationResponse.a
            val serviceConfiguration = authorizationRequest.a
            val clientId = authorizationRequest.b
            s_2.d(clientId, "clientId cannot be null or empty")
            s_2.d("authorization_code", "grantType cannot be null or empty")
            val redirectUri = authorizationRequest.f
            if (redirectUri != null) {
                s_2.e(redirectUri.scheme, "redirectUri must have a scheme")
            }
            var scope: String? = null
            val requestScope = authorizationRequest.g
            if (!TextUtils.isEmpty(requestScope)) {
                scope = Ic.c_2.a(requestScope.split(" +".toRegex()).dropLastWhile { it.isEmpty() })
            }
            // The PKCE code verifier from the original request must go with the exchange, or the
            // server would reject the code.
            val codeVerifier = authorizationRequest.i
            if (codeVerifier != null) {
                p_2.a(codeVerifier)
            }
            s_2.f(authorizationCode, "authorization code must not be empty")
            val additionalParams = He.d_2.a(additionalExchangeParameters, A4.s_2.j)
            // A code exchange requires the same redirect URI used in the authorization request, so
            // its absence stops the exchange.
            if (redirectUri == null) {
                throw IllegalStateException("no redirect URI specified on token request for code exchange")
            }
            val tokenRequest = A4.s_2(serviceConfiguration, clientId, "authorization_code", redirectUri, scope,
                    authorizationCode, null, codeVerifier, Collections.unmodifiableMap(additionalParams))
            val exchangeCallback = TokenExchangeCallback(this, callback, authorizationResponse, authorizationException, activity)
            val task = h_2()
            task.a = tokenRequest
            task.b = exchangeCallback
            task.execute()
        } else {
            if (callback != null) {
                callback.failWithCodeAndMessage(AuthErrorCode.UNCATEGORIZED, "Error while handling auth response")
            }
            AppLogger.d("AuthenticationManagerTorviNoEndPointsImp", "Error handling authorization response",
                    authorizationException, LogLevel.ERROR)
        }
    }

    fun isSignedIn(): Boolean {
        val authManager = mAuthorizationManager as C4.b_2?
        var signedIn = false
        if (authManager != null) {
            // A stored authorization exception always means signed out, even when tokens remain.
            val exception = authManager.d as d_2?
            if (exception == null) {
                val tokenResponse = authManager.i as A4.u_2?
                val accessToken: String? = tokenResponse?.c ?: (authManager.h as g_2?)?.e
                // A refresh token alone is enough to count as signed in, because getAuthToken can
                // refresh from it.
                if (accessToken != null || authManager.e() != null) {
                    signedIn = true
                }
            }
        }
        return signedIn
    }

    fun signout(context: Context, callback: SignOutCallback) {
        val config = mAuthorizationManager as C4.b_2?
        val refreshToken: String? = if (config != null) config.e as String? else null
        val configuration = mTorviNoEndPointsConfiguration as C4.b_2
        val tokenEndpoint = configuration.h as Uri?
        val revokeEndpoint = configuration.i as Uri?
        val authorizationEndpoint = configuration.g as Uri?
        val serviceConfiguration = k_2(authorizationEndpoint, tokenEndpoint, revokeEndpoint)
        val clientId = configuration.e as String?
        s_2.d(clientId, "clientId cannot be null or empty")
        // The revoke request is sent even with a null refresh token. Its result goes
        // asynchronously to the handler, while the local state below is cleared at once.
        if (refreshToken != null) {
            s_2.d(refreshToken, "refresh token cannot be empty if defined")
        }
        val revokeRequest = IStorer(3, serviceConfiguration, clientId, refreshToken, false)
        val connectionBuilder = ConnectionBuilder(13)
        val resultHandler = RevokeResultHandler(1, callback, this)
        RevokeTokenTask(connectionBuilder, revokeRequest, resultHandler).execute()

        // Clear the tokens held in memory and in the persisted auth state
        val currentConfig = mAuthorizationManager as C4.b_2?
        if (currentConfig != null) {
            // The tokens are nulled in place so later checks on this object, such as isSignedIn,
            // see signed-out state before the revoke completes.
            currentConfig.h = null
            currentConfig.i = null
            currentConfig.e = null
            currentConfig.d = null
            currentConfig.g = null
            context.getSharedPreferences("AuthStatePreference", 0).edit()
                    .putString("AUTH_STATE", currentConfig.j()).apply()
        }
        // The encrypted memento is removed synchronously with commit, so a restart right after
        // sign-out cannot restore the old session.
        this.clearSavedState()
    }

    fun login(activity: Activity, callback: AuthCallback?) {
        // inProgress must be set before SaveConfiguration, which writes only while it is true.
        inProgress = true
        SaveConfiguration()
        val configuration = mTorviNoEndPointsConfiguration as C4.b_2
        val tokenEndpoint = configuration.h as Uri?
        val revokeEndpoint = configuration.i as Uri?
        val authorizationEndpoint = configuration.g as Uri?
        val serviceConfiguration = k_2(authorizationEndpoint, tokenEndpoint, revokeEndpoint)
        val clientId = configuration.e as String?
        val redirectUri = Uri.parse(configuration.j as String?)
        val requestBuilder = A4.e_2(serviceConfiguration, clientId, "code", redirectUri)
        val configuredScopes = configuration.d as List<*>?
        requestBuilder.i = Ic.c_2.a(
                if (configuredScopes == null || configuredScopes.isEmpty()) scopes as ArrayList<*> else configuredScopes)
        // When the configuration flag f is set, the prompt is login plus consent. Otherwise it is
        // login only, so the server always asks for credentials again.
        if (configuration.f) {
            requestBuilder.g = Ic.c_2.a(Arrays.asList("login", "consent"))
        } else {
            requestBuilder.g = Ic.c_2.a(Arrays.asList("login"))
        }
        val authorizationRequest = requestBuilder.b()
        val action = activity.packageName + ".HANDLE_OIDC_AUTHORIZATION_RESPONSE"
        val intent = Intent(action)
        // FLAG_ACTIVITY_CLEAR_TOP
        intent.flags = 67108864
        intent.setPackage(activity.packageName)
        // PendingIntent.FLAG_MUTABLE is required from Android 12 on
        val pendingIntentFlags = if (Build.VERSION.SDK_INT >= 31) 33554432 else 0
        val packageName = activity.packageName
        val completionIntent = q_2(action, packageName, 67108864, pendingIntentFlags)
        val authorizationService = O3.d_2(activity)
        // Any throwable from starting the browser flow is reported as custom tabs not available,
        // and the callback gets that code.
        try {
            authorizationService.q(authorizationRequest, completionIntent)
        } catch (e: Throwable) {
            if (callback != null) {
                callback.failWithCodeAndMessage(AuthErrorCode.CUSTOM_TABS_NOT_AVAILABLE, "Custom tabs not available")
            }
            AppLogger.d("AuthenticationManagerTorviNoEndPointsImp", "Login error - Custom tabs not available. ", e,
                    LogLevel.ERROR)
        }
    }

    /**
     * The tabs are rebuilt from scratch, taking titles by position from the provider's map values.
     * A position with no TabItem gets a null title.
     */
    fun populateTabs() {
        val tabLayout = mTorviNoEndPointsConfiguration as TabLayout
        tabLayout.k()
        val adapter = mAuthorizationManager as W_2?
        if (adapter != null) {
            val itemCount = adapter.itemCount
            for (i in 0 until itemCount) {
                val tab = tabLayout.i()
                val items = (scopes as TabTitleProvider).items as Map<*, *>
                val item = Kd.J_2.R(items.values)[i] as TabItem?
                tab.a(item?.title)
                tabLayout.b(tab, false)
            }
            if (itemCount > 0) {
                val lastTab = tabLayout.tabCount - 1
                // The selection follows the pager, clamped to the last tab. For example, page 7
                // with 5 tabs selects tab 4.
                val selected = Math.min((storer as ViewPager2).currentItem, lastTab)
                if (selected != tabLayout.selectedTabPosition) {
                    tabLayout.l(tabLayout.h(selected), true)
                }
            }
        }
    }

    fun process(pointerEvent: f3.c_2, positionCalculator: Q0.q_2, isInBounds: Boolean): Int {
        val hitResult = mAuthorizationManager as V0.r_2
        // A re-entrant call during dispatch returns 0 at once. The finally block always clears the
        // guard, even when dispatch throws.
        if (inProgress) {
            return 0
        }
        try {
            inProgress = true
            val internalEvent = (scopes as la.a_2).v(pointerEvent, positionCalculator)
            val changes = internalEvent.e as androidx.collection.k_2
            // A hover event has no pointer that is or was pressed
            var isHover = true
            for (i in 0 until changes.i()) {
                val change = changes.j(i) as m
                // A single change with a pointer that is or was down makes the whole event a
                // non-hover event.
                if (change.d || change.h) {
                    isHover = false
                    break
                }
            }
            val size = changes.i()
            for (i in 0 until size) {
                val change = changes.j(i) as m
                // A hover event hit-tests every change; otherwise only the changes that v5_2.a
                // accepts are hit-tested. Hits are recorded per pointer id, and the list is then
                // cleared for the next change.
                if (isHover || v5_2.a(change)) {
                    val isTouchEvent = x5.a(change.i, 1)
                    (mTorviNoEndPointsConfiguration as androidx.compose.ui.node.a_2)
                            .v(change.c, mAuthorizationManager as V0.r_2, isTouchEvent, true)
                    if (!hitResult.isEmpty()) {
                        (storer as O3.d_2).g(change.a, hitResult)
                        hitResult.clear()
                    }
                }
            }
            val hitPathTracker = storer as O3.d_2
            (hitPathTracker.f as P1.e_2).u()
            val dispatched = if (hitPathTracker.j(internalEvent, isInBounds)) 1 else 0
            var movementConsumed = 0
            for (i in 0 until changes.i()) {
                val change = changes.j(i) as m
                if (!F0.c_2.b(v5_2.d(change, true), F0.c_2.b) && change.b()) {
                    movementConsumed = 2
                    break
                }
            }
            // Bit 1 means the event was dispatched, and bit 2 means a changed pointer had its
            // position change consumed. For example, both give 3.
            return dispatched or movementConsumed
        } finally {
            inProgress = false
        }
    }

    fun processCancel() {
        // A cancel arriving during processing is ignored, so state the running dispatch still uses
        // is not cleared.
        if (!inProgress) {
            ((scopes as la.a_2).e as androidx.collection.k_2).a()
            val root = (storer as O3.d_2).f as P1.e_2
            val children = root.e as p0.f_2
            val size = children.f
            if (size > 0) {
                val content = children.d
                var i = 0
                do {
                    (content[i] as Q0.e_2).v()
                } while (++i < size)
            }
            (root.e as p0.f_2).g()
        }
    }

    fun clearSavedState() {
        val sharedPreferences: SharedPreferences? =
                ((storer as IStorer).context as Context).getSharedPreferences("OCCPStore", 0)
        if (sharedPreferences != null) {
            val editor: SharedPreferences.Editor? = sharedPreferences.edit()
            if (editor != null) {
                try {
                    editor.remove("Memento")
                    // commit writes synchronously. Failures are ignored, and the entry may then
                    // stay on disk.
                    editor.commit()
                } catch (e: Exception) {
                }
            }
        }
    }

    fun SaveConfiguration() {
        // The state is saved only while inProgress is set and a session exists. It always stores
        // rememberUser = true, so a restore keeps inProgress on.
        if (inProgress) {
            val authManager = mAuthorizationManager as C4.b_2?
            if (authManager != null) {
                val configuration = mTorviNoEndPointsConfiguration as C4.b_2
                val authorizationEndpoint = configuration.g as Uri?
                val tokenEndpoint = configuration.h as Uri?
                val revokeEndpoint = configuration.i as Uri?
                val clientId = configuration.e as String?
                val appLogInReturnScheme = configuration.j as String?
                val config = JSONObject()
                D_2.k(config, "authorizationEndpoint", authorizationEndpoint)
                D_2.k(config, "tokenEndPoint", tokenEndpoint)
                D_2.k(config, "revokeEndPoint", revokeEndpoint)
                D_2.l(config, "clientId", clientId)
                D_2.l(config, "appLogInReturnScheme", appLogInReturnScheme)
                config.put("rememberUser", true)
                D_2.l(config, "authManager", authManager.j())
                val data = config.toString()
                val currentStorer = storer as IStorer
                val sharedPreferences: SharedPreferences? =
                        (currentStorer.context as Context).getSharedPreferences("OCCPStore", 0)
                if (sharedPreferences != null) {
                    val editor: SharedPreferences.Editor? = sharedPreferences.edit()
                    if (editor != null) {
                        try {
                            // The state is encrypted and then stored as Base64, the reverse of the
                            // read in the constructor. Failures are swallowed, so nothing is
                            // written in that case.
                            editor.putString("Memento", Base64.encodeToString(Encryptor.encrypt(data), 0)).apply()
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    fun update(index: Int, scrollOffset: Int) {
        if (!(index >= 0)) {
            val message = "Index should be non-negative ($index)"
            throw IllegalArgumentException(message.toString())
        }
        (mTorviNoEndPointsConfiguration as Z_2).h(index)
        val nearestRange = mAuthorizationManager as u_2
        if (index != nearestRange.e) {
            nearestRange.e = index
            // Keeps a sliding window of items around the current index
            val windowStart = index / 30 * 30
            val range = kotlin.ranges.d_2.k(Math.max(windowStart - 100, 0), windowStart + 130)
            nearestRange.d.setValue(range)
        }
        (storer as Z_2).h(scrollOffset)
    }

    override fun zzb() {
        val detector: F_2? = mAuthorizationManager as sb.c_2?
        if (detector != null) {
            try {
                // Transaction 3 releases the remote detector. The reference is dropped even if the
                // release fails, so the next scan creates a new one.
                detector.I(3, detector.E())
            } catch (e: RemoteException) {
                Log.e("LegacyBarcodeScanner", "Failed to release legacy barcode detector.", e)
            }
            mAuthorizationManager = null
        }
    }

    @Throws(xc.a_2::class)
    override fun zzc(): Boolean {
        val context = mTorviNoEndPointsConfiguration as Context
        // An existing detector is reused; the false return does not mean failure.
        if (mAuthorizationManager as sb.c_2? != null) {
            return false
        }
        val detector: sb.c_2?
        try {
            val binder: IBinder? = jb.d_2.c(context, jb.d_2.b, "com.google.android.gms.vision.dynamite")
                    .b("com.google.android.gms.vision.barcode.ChimeraNativeBarcodeDetectorCreator")
            val creator: sb.f_2?
            if (binder == null) {
                creator = null
            } else {
                val localInterface: IInterface? = binder.queryLocalInterface(
                        "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator")
                // A local implementation is used directly when it runs in the same process.
                // Otherwise calls go through a binder proxy.
                creator = if (localInterface is sb.f_2) localInterface else sb.d_2(binder,
                        "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetectorCreator",
                        5)
            }
            val wrappedContext = ib.d_2(context)
            val options = storer as sb.b_2
            val created = (creator as sb.d_2).J(wrappedContext, options)
            mAuthorizationManager = created
            detector = created as sb.c_2?
        } catch (e: RemoteException) {
            throw xc.a_2("Failed to create legacy barcode detector.", e)
        } catch (e: jb.a_2) {
            throw xc.a_2("Failed to load deprecated vision dynamite module.", e)
        }
        val logger = scopes as z6
        // A null detector means the vision module is not installed. The download is requested only
        // once per instance, guarded by inProgress, and each call throws code 14 until the module
        // is present.
        if (detector == null && !inProgress) {
            Log.d("LegacyBarcodeScanner", "Request optional module download.")
            val features = arrayOf<Any?>("barcode")
            f3.f_2.d(1, features)
            Bc.h_2.a(context, rb.g_2(features, 1))
            inProgress = true
            Gc.c_2.b(logger, I4_2.OPTIONAL_MODULE_NOT_AVAILABLE)
            throw xc.a_2("Waiting for the barcode module to be downloaded. Please wait.", 14)
        }
        Gc.c_2.b(logger, I4_2.NO_ERROR)
        return false
    }
}
