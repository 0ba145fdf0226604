package app.subscription;

import composition.ComposableLambda;

public abstract class SubscriptionConstants {
    /**
     * Holds the composable lambda built from the preview defaults.
     */
    public static final ComposableLambda config = new ComposableLambda(PreviewContent.defaults, false, 101104890);
}
