/*
 * Builds two untracked composable lambda instances once, when the class loads, and exposes the
 * second one, wrapping EmptyAnimatedContentLambda.INSTANCE, as defaultOptions.
 */
package app.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;


public abstract class DefaultOptionsHolder {
  public static final ComposableLambda defaultOptions;

  static {
    // The first lambda is built but never kept.
    ComposableLambdaKt.composableLambdaInstance(-1422881439, false, EmptyComposableLambda.INSTANCE);
    defaultOptions = ComposableLambdaKt.composableLambdaInstance(121692735, false, EmptyAnimatedContentLambda.INSTANCE);
  }
}
