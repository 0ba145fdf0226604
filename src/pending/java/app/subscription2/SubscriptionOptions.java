package app.subscription2;

import composable.ComposableLambda;

public abstract class SubscriptionOptions {
   public static final ComposableLambda defaultOptions;

   static {
      InfoIconPreview instance = InfoIconPreview.instance;
      // Built once in class init from the shared preview instance, with a fixed key and false
      // flag.
      defaultOptions = new ComposableLambda(InfoIconPreview.instance, false, 1468178997);
   }
}
