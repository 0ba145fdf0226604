/*
 * Routes several callback roles through one class: `kind` picks the role and `target` holds the
 * object that role acts on, so the two have to be set together. The general constructor sets both,
 * and the typed constructors fix kinds 17, 8, 22 and 1. The auth callbacks cast target to
 * MActivity and move its intro state, and a received token starts a login-token request whose
 * reply goes to a DispatchCallback over the activity's login presenter. Retrofit replies branch on
 * kind: 13 stores diesel station data, 18 drives the reset-password view, and other kinds pass
 * through untouched. A target of the wrong type for the role in use fails with ClassCastException.
 */
package app.bridge
import app.error.ErrorDisplayer
import app.login.LoginState
import app.phone.otp.PhoneOtpPresenter as AuthPresenter
import auth.AuthManager
import auth.AuthenticationError
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.requestmodels.login.LoginReq
import com.welnevo.xmartplace.api.requestmodels.login.LoginReqM
import com.welnevo.xmartplace.api.responsemodels.resetpassword.ResponseResetPassword
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService
import com.welnevo.xmartplace.ui.screen.MActivity
import kotlinx.coroutines.flow.update
import logging.AppLogger
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import androidx.activity.result.ActivityResultCallback
import com.welnevo.xmartplace.ui.screen.qr_reader.ElectricChargeQRReaderFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import app.handler.DispatchHandler as DispatchCallback
import app.http.ApiCallback as DataRepository
import image.cache.CaptureSessionCallback as StationsRepository
import com.welnevo.xmartplace.api.utils.RequestGenerator as RequestLoginGenerator
import resetpassword.ResetPasswordView
import writer.ApiClient
import writer.AppPreferences as UserPref
import app.ui2.SessionManager2
import com.google.gson.Gson
import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstacionesDiesel
import com.welnevo.xmartplace.R
import okhttp3.ResponseBody
import errors.ErrorCode

class MultiRoleHandler : Callback<Any?>, AuthManager.Callback, ActivityResultCallback<Boolean> {

    /**
     * Selects the branch taken in onResponse and onFailure; it stays 0 until a constructor sets
     * it.
     */
    @JvmField
    var kind = 0

    /**
     * The object the active role acts on; each method casts it to the type it expects.
     */
    @JvmField
    var target: Any? = null

    /**
     * General constructor: the caller has to pass a target whose type matches what the chosen
     * kind's methods cast it to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }


    constructor(subscriptionsRepositoryImpl: DispatchCallback) {
        kind = 17
        target = subscriptionsRepositoryImpl
    }

    constructor(repository: DataRepository) {
        kind = 8
        target = repository
    }

    constructor(repository: StationsRepository) {
        kind = 22
        target = repository
    }

    constructor(evteRoApiService: EvteRoApiService) {
        kind = 1
        target = evteRoApiService
    }

    /**
     * A refresh-token expiry shows the session-expired error through ErrorDisplayer and leaves the
     * intro state alone. Any other error puts the intro state into ERROR with the given message.
     * When introState is null, the update does nothing.
     */
    override fun onAuthError(authenticationError: AuthenticationError, errorMessage: String) {
        AppLogger.log()
        val e1 = target as MActivity
        if (authenticationError == AuthenticationError.REFRESH_TOKEN_EXPIRED) {
            ErrorDisplayer.show(e1, Error(ErrorCode.SESSION_EXPIRED.code, "", ""))
        } else {
            e1.introState?.update { currentState ->
                currentState.copy(
                    stateProcess = LoginState.ERROR,
                    errorDescription = errorMessage
                )
            }
        }
    }

    override fun login(s: String?) {
        AppLogger.log()
        val e1 = target as MActivity
        // A non-null token means the login step succeeded and a token login follows. Null asks for
        // the intro flow instead.
        if (s != null) {
            e1.introState?.update { currentState ->
                currentState.copy(
                    stateProcess = LoginState.SUCCESS
                )
            }
            val k = e1.navControllerOrNull
            val e = k?.currentDestination
            // Loading is shown on every screen except the splash fragment, and also when no nav
            // controller or current destination is available.
            if (k == null || e == null || e.id != R.id.splashFragment) {
                e1.showLoading()
            }
            val presenter = e1.loginPresenter
            // The login-token reply is handled by a DispatchCallback of kind 14 over the
            // activity's login presenter.
            val callback = DispatchCallback(presenter, 14)
            val request = LoginReqM()
            request.setToken(s)
            // The request carries only the token: the invitation flag and code are cleared before
            // it is serialized.
            request.resetHasInvitation()
            request.clearInvitationCode()
            val generator = RequestLoginGenerator(LoginReq(request))
            val s1 = generator.json()
            // The generated JSON is sent as an application/json request body.
            val body = s1.toRequestBody("application/json".toMediaTypeOrNull())
            (ApiClient.instance.service.loginToken(body) as Call<Any?>).enqueue(callback)
        } else {
            e1.introState?.update { currentState ->
                currentState.copy(
                    stateProcess = LoginState.INTRO_REQUIRED
                )
            }
        }
    }

    /** Kind 14: the QR reader's camera permission answer; granted, the camera starts. */
    override fun onActivityResult(o1: Boolean) {
        // Only a granted permission starts the camera; a denial does nothing here.
        if (o1 as Boolean) {
            (target as ElectricChargeQRReaderFragment).startCamera()
        }
    }

    // The reply role's last branch waits in MultiRoleHandler.2.kt: its presenter and view are not
    // in the build yet, so such a reply is dropped until they land.
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind) {
            // Kind 13 ignores non-2xx replies. The body is read once as a string and parsed with
            // Gson. Only an "ok" response stores that raw JSON in preferences and replaces the
            // app's diesel stations. Parse or cast errors are logged and dropped.
            13 -> {
                if (response.isSuccessful) {
                    try {
                        val body = response.body() as ResponseBody?
                        val s = body?.string()
                        val diesel = Gson().fromJson(s, ResponseEstacionesDiesel::class.java)
                        if (diesel?.response == "ok") {
                            UserPref.instance.preferences.edit()
                                .putString("leseidsnoitats", s).apply()
                            val app = SessionManager2.app()
                            @Suppress("UNCHECKED_CAST")
                            app.dieselStations = diesel.data.stations as java.util.ArrayList<com.welnevo.xmartplace.api.models.stations.StationDieselPointM>
                        }
                    } catch (e: Exception) {
                        e.localizedMessage
                        AppLogger.log()
                    }
                }
            }
            // Kind 18 hides loading for every reply. An "ok" body calls onResetSuccess, any other
            // body passes its error, possibly null, to onResetError, and a non-2xx status reports
            // Error "80001".
            18 -> {
                val presenter = target as AuthPresenter
                (presenter.view as ResetPasswordView?)?.hideLoading()
                if (response.isSuccessful) {
                    if ((response.body() as ResponseResetPassword?)?.response == "ok") {
                        val view = presenter.view as ResetPasswordView?
                        if (view != null) {
                            (response.body() as ResponseResetPassword?)?.data
                            view.onResetSuccess()
                        }
                    } else {
                        (presenter.view as ResetPasswordView?)?.onResetError(
                            (response.body() as ResponseResetPassword?)?.error
                        )
                    }
                } else {
                    (presenter.view as ResetPasswordView?)?.onResetError(
                        Error("80001", "", "")
                    )
                }
            }
        }
    }

    /**
     * Transport failures for kind 18 report the same Error "80001" as an HTTP error status; other
     * kinds ignore them.
     */
    override fun onFailure(call: Call<Any?>, e1: Throwable) {
        when (kind) {
            18 -> {
                val view = (target as AuthPresenter).view as ResetPasswordView?
                view?.onResetError(Error("80001", "", ""))
            }
        }
    }
}
