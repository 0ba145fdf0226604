/*
 * Holds one shared composable lambda that wraps InfoIconPreview.instance and is created once when
 * the class loads.
 */
package app.subscription2;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;


public abstract class SubscriptionOptions {
   public static final ComposableLambda defaultOptions;

   static {
      InfoIconPreview instance = InfoIconPreview.instance;
      // The integer is the key Compose uses to identify this lambda across recompositions.
      defaultOptions = ComposableLambdaKt.composableLambdaInstance(1468178997, false, InfoIconPreview.instance);
   }
}
