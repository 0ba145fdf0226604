// Stand-in for the Salesforce Marketing Cloud SDK (not the real library), written from the app's calls.
// No network: there is no push server; messages that reach the app through Firebase are shown here.
package com.salesforce.marketingcloud.messages.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.salesforce.marketingcloud.UrlHandler;
import com.salesforce.marketingcloud.notifications.NotificationManager;
import com.salesforce.marketingcloud.notifications.NotificationMessage;

/** Recognises Marketing Cloud pushes and, once push is enabled, shows them as notifications. */
public class PushMessageManager {
    private final Context mContext;
    private final NotificationManager.NotificationChannelIdProvider mChannelIdProvider;
    private final NotificationManager.NotificationLaunchIntentProvider mLaunchIntentProvider;
    private final UrlHandler mUrlHandler;
    private boolean mPushEnabled;
    private int mNextNotificationId = 1;

    public PushMessageManager(Context context, NotificationManager.NotificationChannelIdProvider channelIdProvider,
            NotificationManager.NotificationLaunchIntentProvider launchIntentProvider, UrlHandler urlHandler) {
        mContext = context.getApplicationContext();
        mChannelIdProvider = channelIdProvider;
        mLaunchIntentProvider = launchIntentProvider;
        mUrlHandler = urlHandler;
    }

    /** A Marketing Cloud payload carries _sid = SFMC. */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return message != null && "SFMC".equals(message.getData().get("_sid"));
    }

    /** Null: no push server hands out tokens here. */
    public String getPushToken() {
        return null;
    }

    public void enablePush() {
        mPushEnabled = true;
    }

    public boolean isPushEnabled() {
        return mPushEnabled;
    }

    /**
     * Shows a Marketing Cloud message; the launch intent comes from the app's provider, else from
     * its URL handler when the message has a URL. Returns whether a notification was posted.
     */
    public boolean handleMessage(RemoteMessage message) {
        if (!mPushEnabled || !isMarketingCloudPush(message)) {
            return false;
        }
        NotificationMessage msg = NotificationMessage.fromData(message.getData());
        String channelId = mChannelIdProvider != null
                ? mChannelIdProvider.getNotificationChannelId(mContext, msg)
                : NotificationManager.createDefaultNotificationChannel(mContext);
        PendingIntent intent = null;
        if (mLaunchIntentProvider != null) {
            intent = mLaunchIntentProvider.getNotificationPendingIntent(mContext, msg);
        } else if (mUrlHandler != null && msg.url() != null) {
            intent = mUrlHandler.handleUrl(mContext, msg.url(), "action");
        }
        int icon = mContext.getApplicationInfo().icon;
        Notification notification = new Notification.Builder(mContext, channelId)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(msg.title())
                .setSubText(msg.subtitle())
                .setContentText(msg.alert())
                .setContentIntent(intent)
                .setAutoCancel(true)
                .build();
        mContext.getSystemService(android.app.NotificationManager.class).notify(mNextNotificationId++, notification);
        return true;
    }
}
