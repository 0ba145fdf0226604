package app.ui2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.provider.Settings
import androidx.core.app.C_2
import androidx.core.app.E_2
import androidx.core.app.O_2
import androidx.core.app.P_2
import androidx.core.app.T_2
import androidx.core.app.U_2
import androidx.core.app.x_2
import com.welnevo.xmartplace.R

object NotificationHelper {

    // Packs x into the high 32 bits and y into the low 32 bits
    fun packCornerRadius(x: Float, y: Float): Long {
        // Example: x = 1f has raw bits 0x3F800000, so packCornerRadius(1f, 0f) is
        // 0x3F800000_00000000. Masking y keeps a negative value's sign bits out of the x half.
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    fun showNotification(
        ctx: Context,
        channelDescription: String?,
        channelName: String?,
        text: String?,
        resultPendingIntent: PendingIntent?
    ) {
        val NOTIFICATION_ID = 1

        val CHANNEL_ID = "ayil_notifications"

        val soundUri = Settings.System.DEFAULT_NOTIFICATION_URI
        val attr = Notification.AUDIO_ATTRIBUTES_DEFAULT

        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // The channel is registered on every call; the same channel id is reused each time.
        val mNotificationManager = U_2(ctx)

        val channel =
            x_2.c("ayil_notifications", "Northwind", NotificationManager.IMPORTANCE_HIGH)

        x_2.p(channel, "Lumo")

        x_2.q(channel, null)

        x_2.s(channel, true)

        x_2.t(channel, sound, attr)

        x_2.d(channel, true)

        x_2.r(channel, Color.RED)
        x_2.u(channel, null)
        x_2.e(channel, true)

        // The channel must exist before a notification is posted to CHANNEL_ID.
        O_2.a(mNotificationManager.a, channel)

        val mBuilder = E_2(
            ctx,
            CHANNEL_ID
        )
        mBuilder.u.icon = R.drawable.ic_chat_title_red
        mBuilder.e = E_2.b(channelDescription)
        mBuilder.m = E_2.b(channelName)
        mBuilder.f = E_2.b(text)
        val style = C_2()
        style.e = E_2.b(text)
        mBuilder.f(style)
        // This priority is what pre-channel platforms use; the channel's high importance governs
        // where channels exist.
        mBuilder.j = Notification.PRIORITY_DEFAULT
        mBuilder.o = Notification.CATEGORY_MESSAGE

        // With no intent, tapping the notification opens nothing.
        if (resultPendingIntent != null) {
            mBuilder.g = resultPendingIntent
        }



        // Passing true here makes the notification close when tapped.
        mBuilder.c(true)

        // Gets an instance of the NotificationManager service
        val mNotifyMgr = U_2(ctx)
        // Builds the notification and issues it.
        val notification = mBuilder.a()
        val extras = notification.extras
        val notificationManager = mNotifyMgr.a

        // A notification flagged for the side channel is queued to T_2 instead of the system
        // manager, and any copy already shown under NOTIFICATION_ID is cancelled.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            val notifyTask = P_2(ctx.packageName, notification)
            // Lock on U_2.e so only one T_2 is ever created, built from the application context so
            // no activity is held.
            synchronized(U_2.e) {
                if (U_2.f == null) {
                    U_2.f = T_2(ctx.applicationContext)
                }
                U_2.f.b.obtainMessage(0, notifyTask).sendToTarget()
            }
            // Delivered through the side channel, so remove the local copy
            notificationManager.cancel(null, NOTIFICATION_ID)
        } else {
            // The id is always 1, so each call replaces the previous notification instead of
            // stacking a new one.
            notificationManager.notify(null, NOTIFICATION_ID, notification)
        }
    }

}
