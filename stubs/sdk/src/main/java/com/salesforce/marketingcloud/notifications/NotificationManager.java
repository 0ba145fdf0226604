// Stand-in for the Salesforce Marketing Cloud SDK (not the real library), written from the app's calls.
// No network: there is no push server; messages that reach the app through Firebase are shown here.
package com.salesforce.marketingcloud.notifications;

import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;

/** How the app customises the notifications of Marketing Cloud messages. */
public final class NotificationManager {
    public static final String DEFAULT_CHANNEL_ID = "marketing_cloud_default";

    private NotificationManager() {
    }

    public interface NotificationChannelIdProvider {
        String getNotificationChannelId(Context context, NotificationMessage notificationMessage);
    }

    public interface NotificationLaunchIntentProvider {
        PendingIntent getNotificationPendingIntent(Context context, NotificationMessage notificationMessage);
    }

    /** Creates (or keeps) the default channel and returns its id. */
    public static String createDefaultNotificationChannel(Context context) {
        android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
        if (manager != null && manager.getNotificationChannel(DEFAULT_CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(DEFAULT_CHANNEL_ID, "Marketing", android.app.NotificationManager.IMPORTANCE_DEFAULT));
        }
        return DEFAULT_CHANNEL_ID;
    }
}
