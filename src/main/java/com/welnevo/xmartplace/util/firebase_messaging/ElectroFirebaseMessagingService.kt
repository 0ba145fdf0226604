/*
 * Handles incoming push messages and new push tokens. A Marketing Cloud push whose parsed data has
 * an od value becomes a local notification that opens MActivity; one without it is handed to the
 * Marketing Cloud SDK. Any other push with data is parsed into NotificationData. If it carries an
 * rfidUid, it opens an rfid deep link, directly in the foreground or through a notification
 * otherwise; without one, it shows a notification that opens MActivity. Log lines buffered by
 * NotificationLogger are flushed to crashlytics at the end of each handled message, and new tokens
 * are saved and passed to AppsFlyer.
 */
package com.welnevo.xmartplace.util.firebase_messaging

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.appsflyer.AppsFlyerLib
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.notification.NotificationData
import com.welnevo.xmartplace.ui.screen.MActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.GsonBuilder
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LoggerHolder
import org.json.JSONObject
import push.NotificationLogger
import app.ui2.NotificationHelper
import app.ui2.SessionManager2 as SessionManager
import writer.AppPreferences

class ElectroFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * True only when some running process has this app's package name and foreground importance; a
     * null process list gives false.
     */
    fun isAppInForeground(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appProcesses = activityManager.runningAppProcesses ?: return false

        val packageName = packageName

        return appProcesses.any {
            it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    it.processName == packageName
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        NotificationLogger.crashlytics
        NotificationLogger.log("Notification recibida -> $remoteMessage")

        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {

            XmartApp.appContext
            SessionManager.ensureInitialized()
            XmartApp.logAppsFlyerEvent("af_received_from_push_notification")

            NotificationLogger.log("Es MKT CLOUD")
            // The data map is turned into JSON and mapped onto NotificationData by Gson; takeIf
            // yields null when od is null, which leads to the SDK branch below.
            val response = JSONObject(remoteMessage.data)
            val gson = GsonBuilder().create()
            val data = gson.fromJson<NotificationData>(
                response.toString(),
                NotificationData::class.java
            )?.takeIf {
                it.od != null
            }
            data?.let {
                NotificationLogger.log("Es MKT CLOUD con destino")

                val intent = Intent(applicationContext, MActivity::class.java).apply {
                    putExtra("mktcloud_notification_data", data)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                }

                // The current time truncated to Int gives each notification its own request code,
                // so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier pending
                // notification.
                val requestCode = System.currentTimeMillis().toInt()
                // From Android 12 (API 31) a PendingIntent must declare its mutability, so
                // FLAG_IMMUTABLE is added on those versions.
                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        application,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                } else {
                    PendingIntent.getActivity(
                        application,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                NotificationHelper.showNotification(
                    applicationContext,
                    data.title,
                    data.subtitle,
                    data.message,
                    pendingIntent
                )
            } ?: run {
                // With no od, the raw message is left to the Marketing Cloud SDK's push message
                // manager, obtained through requestSdk.
                NotificationLogger.log("Es MKT CLOUD sin destino")
                SFMCSdk.requestSdk { sdk ->
                    sdk.mp {
                        it.pushMessageManager.handleMessage(remoteMessage)
                    }
                }
            }
        } else {
            NotificationLogger.log("No es MKT CLOUD")

            // Messages carrying the af-uinstall-tracking key show nothing; returning here also
            // skips the log flush at the end of the method.
            if (remoteMessage.data.containsKey("af-uinstall-tracking")) {
                return
            }

            // An empty data map shows nothing and goes straight to the log flush.
            if (remoteMessage.data.isNotEmpty()) {
                val data = JSONObject(remoteMessage.data)
                val gson = GsonBuilder().create()
                val message = gson.fromJson<NotificationData>(
                    data.toString(),
                    NotificationData::class.java
                )
                NotificationLogger.log("No es MKT CLOUD, recibido data $data")

                if (message.rfidUid != null) {
                    val isForeground = isAppInForeground()

                    val uri = Uri.Builder()
                        .scheme("xmartapp")
                        .authority("app")
                        .appendPath("link")
                        .appendPath("rfid")
                        .appendQueryParameter("type", message.type.toString())
                        .appendQueryParameter("object_ref", message.objectRef)
                        .appendQueryParameter("operatorId", message.operatorId)
                        .appendQueryParameter("rfidUid", message.rfidUid)
                        .appendQueryParameter("status", message.status)
                        .appendQueryParameter("foreground", isForeground.toString())
                        .build()
                    // NEW_TASK is needed to start an activity from this non-activity context;
                    // CLEAR_TASK replaces whatever task the app already had.
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }

                    // In the foreground the deep link opens at once on the main thread; otherwise
                    // it waits behind a notification tap.
                    if (isAppInForeground()) {
                        CoroutineScope(Dispatchers.Main).launch {
                            XmartApp.appContext.startActivity(intent)
                        }
                    } else {
                        // Unlike the other branches, this one uses a fixed request code of 0.
                        val pendingIntent = PendingIntent.getActivity(
                            this,
                            0,
                            intent,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            } else {
                                PendingIntent.FLAG_UPDATE_CURRENT
                            }
                        )

                        NotificationHelper.showNotification(
                            applicationContext,
                            message.title,
                            message.subtitle,
                            message.body,
                            pendingIntent
                        )
                    }
                } else {
                    // Without an rfidUid, the whole parsed message travels as the push_backend
                    // extra; CLEAR_TOP clears any activities above an existing MActivity instead
                    // of stacking another one.
                    val intent = Intent(applicationContext, MActivity::class.java).apply {
                        putExtra("push_backend", message)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }

                    val requestCode = System.currentTimeMillis().toInt()
                    val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        PendingIntent.getActivity(
                            application,
                            requestCode,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    } else {
                        PendingIntent.getActivity(
                            application,
                            requestCode,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }
                    // The body falls back to alert when message is null.
                    NotificationHelper.showNotification(
                        applicationContext,
                        message.title,
                        message.subtitle,
                        message.message ?: message.alert,
                        pendingIntent
                    )
                }
            }
        }

        // Log lines buffered by NotificationLogger are sent to crashlytics and then cleared, so
        // each line is sent only once.
        NotificationLogger.pendingLogs.run {
            forEach {
                NotificationLogger.crashlytics.log(it)
            }
            clear()
        }
    }

    /**
     * The new token is stored in preferences and given to AppsFlyer, which uses it for uninstall
     * tracking.
     */
    override fun onNewToken(token: String) {
        LoggerHolder.logger.debug()
        super.onNewToken(token)
        AppPreferences.instance.putString("nekotnoitacifiton", token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
