// Stand-in for the Salesforce Marketing Cloud SDK (not the real library), written from the app's calls.
// No network: there is no push server; messages that reach the app through Firebase are shown here.
package com.salesforce.marketingcloud.notifications;

import java.util.Map;

/** The texts and link of one Marketing Cloud push message. */
public final class NotificationMessage {
    private final String mTitle;
    private final String mSubtitle;
    private final String mAlert;
    private final String mUrl;

    public NotificationMessage(String title, String subtitle, String alert, String url) {
        mTitle = title;
        mSubtitle = subtitle;
        mAlert = alert;
        mUrl = url;
    }

    /** Reads the keys title, subtitle, alert and url of a push payload. */
    public static NotificationMessage fromData(Map<String, String> data) {
        return new NotificationMessage(data.get("title"), data.get("subtitle"), data.get("alert"), data.get("url"));
    }

    public String title() {
        return mTitle;
    }

    public String subtitle() {
        return mSubtitle;
    }

    public String alert() {
        return mAlert;
    }

    public String url() {
        return mUrl;
    }

    @Override
    public String toString() {
        return "NotificationMessage(title=" + mTitle + ", subtitle=" + mSubtitle + ", alert=" + mAlert + ", url=" + mUrl + ")";
    }
}
