/*
 * Holds one composable lambda, created once at class load under a fixed key, whose body is
 * CancelPreviewLambda.content.
 */
package app.style;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class DefaultStyles {
   public static final ComposableLambda composable;

   static{
      final CancelPreviewLambda preview = CancelPreviewLambda.INSTANCE;
      composable = ComposableLambdaKt.composableLambdaInstance(-1760177135, false, CancelPreviewLambda.content);
   }

}
