/*
 * Holds a base URL, headers and an optional application context for a request.
 */
package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;

public final class RequestConfig {

    public static final Object lock = new Object();

    public final Context context;
    public final String baseUrl;
    public final Map headers;

    public RequestConfig(Drawable.Callback callback, String baseUrl, Map headers) {
        // A non-empty URL gains a trailing slash when it lacks one, so "images" becomes "images/".
        // Null, empty or already slashed values are kept unchanged.
        if (TextUtils.isEmpty(baseUrl) || baseUrl.charAt(baseUrl.length() - 1) == '/') {
            this.baseUrl = baseUrl;
        } else this.baseUrl = baseUrl.concat("/");

        this.headers = headers;

        // Only a View callback yields a context, and the application one is taken; any other
        // callback leaves it null.
        if (callback instanceof View) this.context = ((View) callback).getContext()
                .getApplicationContext();
        else this.context = null;
    }
}
