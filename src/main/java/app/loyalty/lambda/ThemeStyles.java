/*
 * Holds three composable lambda singletons. Each is created once at class load from a different
 * PreviewContentLambda variant, with its own fixed key and the tracked flag false.
 */
package app.loyalty.lambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ThemeStyles {

    static {
        // The static block sits above the field declarations; Java allows this because it only
        // assigns the blank finals and never reads them.
        PreviewContentLambda previewContentLambda = PreviewContentLambda.FIRST_VARIANT;
        primaryStyle = ComposableLambdaKt.composableLambdaInstance(-896507493, false, previewContentLambda);
        PreviewContentLambda previewContentLambda2 = PreviewContentLambda.SECOND_VARIANT;
        secondaryStyle = ComposableLambdaKt.composableLambdaInstance(-459533543, false, previewContentLambda2);
        PreviewContentLambda previewContentLambda3 = PreviewContentLambda.THIRD_VARIANT;
        tertiaryStyle = ComposableLambdaKt.composableLambdaInstance(-900109598, false, previewContentLambda3);
    }

    public static final ComposableLambda primaryStyle;

    public static final ComposableLambda secondaryStyle;

    public static final ComposableLambda tertiaryStyle;
}
