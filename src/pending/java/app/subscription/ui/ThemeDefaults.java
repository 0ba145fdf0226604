package app.subscription.ui;

import util.persistent.ComposableLambda;

public abstract class ThemeDefaults {
    /**
     * A single shared composable is built once at class load and reused by every caller.
     */
    public static final ComposableLambda DEFAULT = new ComposableLambda(SubscriptionPreviewLambda.instance, false, -921187645);
}
