/*
 * Holds two Compose lambda instances, built once from PlaceholderComposable's content and preview.
 */
package app.payment.methods;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;


public abstract class StyleConstants {

    /**
     * The first argument is a fixed key for the lambda instance and false marks it as not tracked;
     * both instances are built when the class loads.
     */
    public static final ComposableLambda FIRST_SPEC = ComposableLambdaKt.composableLambdaInstance(-1219209819, false, PlaceholderComposable.INSTANCE.getComposableContent());
    public static final ComposableLambda SECOND_SPEC = ComposableLambdaKt.composableLambdaInstance(-577484159, false, PlaceholderComposable.INSTANCE.getComposablePreview());


}
