/*
 * Builds two composable lambdas once, at class load, wrapping the light and dark instances of
 * ComposeContentLambda.
 */
package app.refuel;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * @Role Holds two prebuilt composable lambdas.
 */
public abstract class ThemeStyles {

    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;

    static {
        ComposeContentLambda lightInstance = ComposeContentLambda.lightInstance;
        // Each call gets its own fixed integer key, with tracked set to false.
        primaryStyle = ComposableLambdaKt.composableLambdaInstance(1033924632, false, lightInstance);
        ComposeContentLambda darkInstance = ComposeContentLambda.darkInstance;
        secondaryStyle = ComposableLambdaKt.composableLambdaInstance(-1138665067, false, darkInstance);
    }
}
