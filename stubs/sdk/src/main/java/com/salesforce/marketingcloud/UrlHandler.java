// Stand-in for the Salesforce Marketing Cloud SDK (not the real library), written from the app's calls.
// No network: there is no push server; messages that reach the app through Firebase are shown here.
package com.salesforce.marketingcloud;

import android.app.PendingIntent;
import android.content.Context;

/** Opens a URL carried by a message; type tells what kind of message carried it. */
public interface UrlHandler {
    PendingIntent handleUrl(Context context, String url, String type);
}
