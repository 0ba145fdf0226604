/*
 * Holds one static composable lambda, DEFAULT, wrapping SubscriptionPreviewLambda.content under a
 * fixed key with tracking turned off.
 */
package app.subscription.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;


public abstract class ThemeDefaults {
    public static final ComposableLambda DEFAULT = ComposableLambdaKt.composableLambdaInstance(-921187645, false, SubscriptionPreviewLambda.content);
}
