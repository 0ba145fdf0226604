package app.milestone.detail;

import app.compose.ComposableLambda;

/**
 * Holds one shared composable lambda built around AppBarPreviewContent.INSTANCE, with the key
 * -35696605.
 */
public abstract class DefaultsHolder {
    public static final ComposableLambda defaults = new ComposableLambda(AppBarPreviewContent.INSTANCE, false, -35696605);
}
