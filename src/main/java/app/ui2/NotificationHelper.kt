package app.ui2

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.provider.Settings
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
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
        val mNotificationManager = NotificationManagerCompat.from(ctx)

        val channel =
            NotificationChannel(CHANNEL_ID, "Northwind", NotificationManager.IMPORTANCE_HIGH)

        channel.description = "Lumo"

        channel.group = null

        channel.setShowBadge(true)

        channel.setSound(sound, attr)

        channel.enableLights(true)

        channel.lightColor = Color.RED
        channel.vibrationPattern = null
        channel.enableVibration(true)

        // The channel must exist before a notification is posted to CHANNEL_ID.
        mNotificationManager.createNotificationChannel(channel)

        val mBuilder = NotificationCompat.Builder(
            ctx,
            CHANNEL_ID
        )
        mBuilder.setSmallIcon(R.drawable.ic_chat_title_red)
        mBuilder.setContentTitle(channelDescription)
        mBuilder.setSubText(channelName)
        mBuilder.setContentText(text)
        val style = NotificationCompat.BigTextStyle()
        style.bigText(text)
        mBuilder.setStyle(style)
        // This priority is what pre-channel platforms use; the channel's high importance governs
        // where channels exist.
        mBuilder.priority = Notification.PRIORITY_DEFAULT
        mBuilder.setCategory(Notification.CATEGORY_MESSAGE)

        // With no intent, tapping the notification opens nothing.
        if (resultPendingIntent != null) {
            mBuilder.setContentIntent(resultPendingIntent)
        }



        // Passing true here makes the notification close when tapped.
        mBuilder.setAutoCancel(true)

        // Gets an instance of the NotificationManager service
        val mNotifyMgr = NotificationManagerCompat.from(ctx)
        // Builds the notification and issues it.
        val notification = mBuilder.build()
        val extras = notification.extras
        val notificationManager = ctx.getSystemService(NotificationManager::class.java)!!

        // A notification flagged for the side channel is queued to the compat manager's side
        // channel instead of the system manager, and any copy already shown under NOTIFICATION_ID
        // is cancelled.
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            // The compat manager queues it to its one side channel manager, built from the
            // application context so no activity is held.
            mNotifyMgr.notify(null, NOTIFICATION_ID, notification)
            // Delivered through the side channel, so remove the local copy
            notificationManager.cancel(null, NOTIFICATION_ID)
        } else {
            // The id is always 1, so each call replaces the previous notification instead of
            // stacking a new one.
            notificationManager.notify(null, NOTIFICATION_ID, notification)
        }
    }

}
