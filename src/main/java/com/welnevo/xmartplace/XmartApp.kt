package com.welnevo.xmartplace

import android.content.Context
import android.content.Intent
import app.di.AppBase
import app.di.PushEnabler
import app.di.RecaptchaClientInitializer
import app.di.SdkInitObserver
import app.di.TagRegistrar
import app.lifecycle.ForegroundCallback
import app.lifecycle.ForegroundTracker
import app.ui2.SessionManager2
import com.appsflyer.AppsFlyerLib
import com.google.gson.Gson
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatusData
import io.socket.client.IO
import io.socket.client.Socket
import writer.AppPreferences
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

/**
 * The application: sets up the stored preferences and the session, the marketing SDK with its
 * push tags, and the reCAPTCHA client; keeps the state that outlives one screen (sockets,
 * inactivity timer, pending payment).
 */
class XmartApp : AppBase() {

    var inactivityTimer: Timer? = null
    var inactivityTask: TimerTask? = null
    var inactivityDelay: Long = INACTIVITY_DELAY_MS
    var timedOut: Boolean = false

    @JvmField
    var paymentPending: Boolean = false

    var sessionCallbacks: TimerTask? = null
    var sessionTimer: Timer? = null

    var isInBackground: Boolean = true

    var socketActive: Boolean = false

    private var socket: Socket? = null


    override fun onCreate() {
        appContext = this
        instance = this
        AppPreferences.init(this)
        SessionManager2.init(this)
        super.onCreate()
        registerActivityLifecycleCallbacks(ForegroundTracker(object : ForegroundCallback {
            override fun onEnterForeground() {
                isInBackground = false
            }

            override fun onEnterBackground() {
                isInBackground = true
            }

            override fun onCancel() {}
            override fun onConfirm() {}
            override fun onDismiss() {}
            override fun onRetry() {}
        }))
        SFMCSdk.configure(
            this,
            { context, _ -> com.salesforce.marketingcloud.notifications.NotificationManager.createDefaultNotificationChannel(context) },
            { context, _ ->
                android.app.PendingIntent.getActivity(
                    context, 0,
                    context.packageManager.getLaunchIntentForPackage(context.packageName),
                    android.app.PendingIntent.FLAG_IMMUTABLE,
                )
            },
            { context, url, _ ->
                android.app.PendingIntent.getActivity(
                    context, 0,
                    android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)),
                    android.app.PendingIntent.FLAG_IMMUTABLE,
                )
            },
            SdkInitObserver,
        )
        SFMCSdk.requestSdk { it.mp(PushEnabler) }
        SFMCSdk.requestSdk { it.mp(TagRegistrar(listOf(AppPreferences.instance.getCountry()))) }
        MainScope().launch { RecaptchaClientInitializer(this@XmartApp, this@XmartApp).initialize() }
    }

    fun logAppsFlyerEvent(name: String) {
        AppsFlyerLib.getInstance().logEvent(this, name, null)
    }

    fun getPlacesApiKey(context: Context): String = context.getString(R.string.places_api_key)

    /** Opens the status socket for the given session token. */
    fun connectSocket(token: String?) {
        disconnectSocket(false)
        val options = IO.Options().apply { query = "token=" + (token ?: "") }
        socket = IO.socket(getString(R.string.socket_url), options).also {
            // The screens wait for each socket event as a broadcast of the event's name: the transaction
            // status as its transaction, a refuel's pump as its refueling, a refuel's status whole.
            it.on("transation_status_reponse") { args -> broadcastStatus("transation_status_reponse", args) { s -> s.transaction } }
            it.on("fueling_status_reponse") { args -> broadcastStatus("fueling_status_reponse", args) { s -> s.refueling } }
            it.on("transation_fueling_reponse") { args -> broadcastStatus("transation_fueling_reponse", args) { s -> s } }
            // A charge's: its EVSE (power, energy, an RFID card), its pricing (the charging state) and a spent voucher, whole.
            it.on("charge_evse_status_reponse") { args -> broadcastStatus("charge_evse_status_reponse", args) { s -> s.evse } }
            it.on("charge_status_reponse") { args -> broadcastStatus("charge_status_reponse", args) { s -> s.pricingInfo } }
            it.on("transation_voucher_alliance") { args -> broadcastStatus("transation_voucher_alliance", args) { s -> s } }
            it.connect()
        }
        socketActive = true
        SessionManager2.getInstance().socketActive = true
    }

    /** Opens the status socket for a payment's transaction; pending marks a payment still to settle. */
    fun connectSocket(token: String?, pending: Boolean) {
        connectSocket(token)
        paymentPending = pending
    }

    /**
     * Hands a status event on to this app's receivers: the part [pick] takes of it under "serializable_data".
     * The data is the event's last argument: one that reaches the socket before its connect (a
     * transaction's state sent as soon as it is watched) is handed on with the event's name in front.
     */
    private fun broadcastStatus(event: String, args: Array<Any?>, pick: (ResponseRemoteStatusData) -> java.io.Serializable?) {
        val status = Gson().fromJson(args.lastOrNull()?.toString(), ResponseRemoteStatusData::class.java) ?: return
        sendBroadcast(Intent(event).setPackage(packageName).putExtra("serializable_data", pick(status)))
    }

    /** Closes the status socket; with clear, the session's pending state goes too. */
    fun disconnectSocket(clear: Boolean) {
        socket?.disconnect()
        socket = null
        socketActive = false
        SessionManager2.getInstance().socketActive = false
        if (clear) clearPendingReference()
    }

    fun startSession(chargePointId: String) = connectSocket(chargePointId)

    /** The status socket for a transaction the screen waits on (the RFID charge's confirmation). */
    fun connectTransactionSocket(session: SessionManager2, transactionId: String?) = connectSocket(transactionId)

    fun clearPendingReference() {
        paymentPending = false
        SessionManager2.getInstance().pendingState = null
    }

    /** Ends the signed-in session: the socket, the timers and the session's tokens. */
    fun clearSession(disconnect: Boolean) {
        if (disconnect) disconnectSocket(true)
        sessionCallbacks?.cancel()
        sessionTimer?.cancel()
        inactivityTask?.cancel()
        inactivityTimer?.cancel()
        timedOut = false
        SessionManager2.getInstance().accessToken = null
    }

    companion object {
        private const val INACTIVITY_DELAY_MS = 5 * 60 * 1000L

        lateinit var appContext: XmartApp
            @JvmName("appContextValue") get

        lateinit var instance: XmartApp
            @JvmName("instanceValue") get

        @JvmStatic
        fun getAppContext(): XmartApp = appContext

        fun getInstace(): XmartApp = instance

        val context: Context get() = appContext
        val ctx: Context get() = appContext

        var isLoyaltyProgramActive: Boolean = false
        var recaptchaSource: String? = null

        fun logAppsFlyerEvent(name: String) = instance.logAppsFlyerEvent(name)

        fun logEvent(name: String) = instance.logAppsFlyerEvent(name)

        fun clearSession() = instance.clearSession(true)

        fun clearPendingReference() = instance.clearPendingReference()

        fun connectSessionSocket(session: SessionManager2, transactionId: String?) = instance.connectSocket(transactionId)

        fun registerSibsTransaction(session: SessionManager2, transactionId: String?, pending: Boolean) {
            instance.paymentPending = pending
            instance.connectSocket(transactionId)
        }

        fun saveSubscriptionStatus(preferences: AppPreferences, status: String?) {
            preferences.putString("subscription_status", status)
        }
    }
}
