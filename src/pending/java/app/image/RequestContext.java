/*
 * Bundles what a request uses: the application context rather than the one passed in, the shared
 * Defaults.CACHE, and a new RequestTracker for each instance.
 */
package app.image;

import android.content.Context;

import app.tags.ImageCache;

import app.imageutil.Defaults;
import app.imageutil.RequestTracker;

public final class RequestContext {
    public final Context context;
    public final ImageCache cache;
    public final RequestTracker tracker;

    public RequestContext(Context context) {
        this.context = context.getApplicationContext();
        this.cache = Defaults.CACHE;
        this.tracker = new RequestTracker();
    }
}
