/*
 * Keeps a single ComposableLambda that wraps AppBarPreviewContent.INSTANCE, created once when the
 * class loads and then reused.
 */
package app.milestone.detail;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;


public abstract class DefaultsHolder {
    public static final ComposableLambda defaults = ComposableLambdaKt.composableLambdaInstance(-35696605, false, AppBarPreviewContent.INSTANCE);
}
