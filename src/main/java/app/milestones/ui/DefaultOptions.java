/*
 * Creates, once at class load, a shared ComposableLambda that wraps the milestone card content
 * from MilestoneCardContentKt, with its tracking flag off.
 */
package app.milestones.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultOptions {
    public static final ComposableLambda defaultOptions;
    static {
        defaultOptions = ComposableLambdaKt.composableLambdaInstance(2108118899, false, MilestoneCardContentKt.getMilestoneCardContent());
    }
}
