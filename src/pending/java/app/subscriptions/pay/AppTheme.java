/*
 * Builds one ComposableLambda in static initialization around AppThemeContent.INSTANCE, with a
 * fixed integer key and tracking set to false.
 */
package app.subscriptions.pay;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class AppTheme {
    public static final ComposableLambda composableContent;

    static {
        AppThemeContent content = AppThemeContent.INSTANCE;
        composableContent = ComposableLambdaKt.composableLambdaInstance(622709755, false, content);
    }
}
