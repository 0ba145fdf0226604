/*
 * Holds one shared composable lambda instance wrapping PreviewContent.content, created once when
 * the class loads.
 */
package app.subscription;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;


public abstract class SubscriptionConstants {
    public static final ComposableLambda config = ComposableLambdaKt.composableLambdaInstance(101104890, false, PreviewContent.content);
}
