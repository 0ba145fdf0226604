package app.settings.params;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Holds four shared lambda wrappers built once at class load, so every caller reuses the same
 * instances.
 */
public abstract class SettingsParams {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-1606455333, false, SettingsContent.firstContent);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-1632311103, false, SettingsItemContent.itemContent);
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(1393401643, false, SettingsContent.secondContent);
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(-751606636, false, SettingsContent.thirdContent);
}
