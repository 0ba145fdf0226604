/*
 * One BroadcastReceiver class serves several unrelated receiver roles, and type picks the role at
 * construction time. broadcastReceiver holds the owner as Any? and is cast inside each branch, so
 * the owner passed in must match its type: an AppMeasurementReceiver for 0, a PowerMonitor for 1,
 * a PaymentResultReceiver for 2, an IntentHandler for 3, a BroadcastMonitor for 4 and an
 * AddSibsCardWebViewFragment for anything else. Each branch handles the received intent and hands
 * the result to its owner, through a log entry, a posted task, a callback or a state update.
 */
package app.measurement

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseRemoteStatus
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewFragment
import com.google.android.gms.internal.measurement.C4_2
import com.google.gson.Gson
import monitor.BroadcastMonitor
import payment.PaymentResultReceiver
import power.PowerMonitor
import receivers.IntentHandler
import sibs.model.SibsCardState
import support.AppState
import support.NavigationHelper
import ui.ViewHelpers

class ActionBroadcastReceiver(
    @JvmField val broadcastReceiver: Any?,
    @JvmField val type: Int,
) : BroadcastReceiver() {

    /**
     * This shortcut fixes type at 0, so the measurement receiver always reaches the trigger branch
     * that expects it.
     */
    constructor(broadcastReceiver: AppMeasurementReceiver) : this(broadcastReceiver, 0)

    override fun onReceive(context: Context?, intent: Intent?) {
        // A type whose owner is of a different class fails with a ClassCastException at that
        // branch's cast, not at construction.
        when (type) {
            0 -> {
                broadcastReceiver as AppMeasurementReceiver
                // A null intent, a missing action and an unknown action all end in a warning only;
                // nothing is scheduled for them.
                if (intent == null) {
                    val log = broadcastReceiver.log
                    AppMeasurementReceiver.checkInitialized(log)
                    log.warn.log("App receiver called with null intent")
                } else {
                    val action: String? = intent.action
                    if (action == null) {
                        val log = broadcastReceiver.log
                        AppMeasurementReceiver.checkInitialized(log)
                        log.warn.log("App receiver called with null action")
                    } else if (action != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        val log = broadcastReceiver.log
                        AppMeasurementReceiver.checkInitialized(log)
                        log.warn.log("App receiver called with unknown action")
                    } else {
                        C4_2.a()
                        // Even the expected action is only logged and scheduled while the
                        // triggerNotifications flag is on; otherwise the broadcast is dropped
                        // without a log line.
                        if (broadcastReceiver.config.isEnabled(null, MeasurementFlags.triggerNotifications)) {
                            val log = broadcastReceiver.log
                            AppMeasurementReceiver.checkInitialized(log)
                            log.info.log("App receiver notified triggers are available")
                            val scheduler = broadcastReceiver.scheduler
                            AppMeasurementReceiver.checkInitialized(scheduler)
                            // The owner is assigned inside apply, before post, so the task already
                            // has its receiver by the time the scheduler can run it.
                            scheduler.post(MeasurementTask(3).apply {
                                this.owner = broadcastReceiver
                            })
                        }
                    }
                }
            }
            1 -> {
                // This branch needs a non-null intent, and any action other than the battery
                // change is ignored.
                if ("android.intent.action.BATTERY_CHANGED" == intent!!.action) {
                    // A missing "plugged" extra reads as -1, and anything not above zero counts as
                    // unplugged. For example, plugged=2 calls onPluggedIn, while 0 or an absent
                    // extra calls onUnplugged.
                    val status = intent.getIntExtra("plugged", -1)
                    val unplugged = if (status > 0) false else true
                    broadcastReceiver as PowerMonitor
                    val handler = broadcastReceiver.handler as Handler
                    // The unplugged value is computed here, and the monitor callback runs later on
                    // the monitor's own Handler.
                    handler.post {
                        if (unplugged) {
                            broadcastReceiver.onUnplugged()
                        } else {
                            broadcastReceiver.onPluggedIn()
                        }
                    }
                }
            }
            2 -> {
                broadcastReceiver as PaymentResultReceiver
                var statusSInt: ResponseRemoteStatus? = null
                if (intent != null) {
                    // The safe cast gives null both for a missing extra and for an extra of
                    // another type, and then nothing is delivered.
                    statusSInt = intent.getSerializableExtra("serializable_data") as? ResponseRemoteStatus
                }
                statusSInt?.let {
                    // The status is turned into a PaymentWSResponse by a Gson round trip. Fields
                    // whose JSON names match carry over; the rest keep the defaults Gson gives
                    // them.
                    val gson = Gson()
                    val jsonTutorial = gson.toJson(it)
                    val remoteResponse =
                        gson.fromJson(jsonTutorial, PaymentWSResponse::class.java)
                    broadcastReceiver.onResult(remoteResponse)
                }
            }
            3 -> {
                context!!
                intent!!
                broadcastReceiver as IntentHandler
                broadcastReceiver.handleIntent(intent)
            }
            4 -> {
                broadcastReceiver as BroadcastMonitor
                // The intent is not read, so every broadcast this receiver gets triggers
                // onBroadcast.
                broadcastReceiver.onBroadcast()
            }
            else -> {
                broadcastReceiver as AddSibsCardWebViewFragment
                // The loader is hidden and the pending flag is set before the extra is checked, so
                // both happen even when no transaction arrives.
                ViewHelpers.hideLoader(broadcastReceiver.loader)
                val appContext: Context? = XmartApp.appContext
                AppState.getInstance().setPending(true)
                var transactionId: TransactionSocketM? = null
                if (intent != null) {
                    // A missing extra gives null and skips the update, but an extra of another
                    // type fails this plain cast.
                    transactionId = intent.getSerializableExtra("serializable_data") as TransactionSocketM?
                }
                transactionId?.let { transaction ->
                    if (broadcastReceiver.flowDescription.value as Boolean) {
                        val id = transaction.id
                        val uiState = broadcastReceiver.viewModel.uiState
                        // Retry until the state is swapped without a concurrent change in between
                        while (true) {
                            val current = uiState.value
                            if (uiState.compareAndSet(
                                    current,
                                    (current as SibsCardState).copy(descriptionTransactionId = id)
                                )
                            ) break
                        }
                    } else {
                        val id = transaction.id
                        val uiState = broadcastReceiver.viewModel.uiState
                        while (true) {
                            val current = uiState.value
                            if (uiState.compareAndSet(
                                    current,
                                    (current as SibsCardState).copy(transactionId = id)
                                )
                            ) break
                        }
                    }
                    // The fragment navigates up only after a transaction id has been stored.
                    // Without a transaction it stays on screen.
                    NavigationHelper.findController(broadcastReceiver).navigateUp()
                }
            }
        }
    }
}
