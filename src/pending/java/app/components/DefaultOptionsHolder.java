package app.components;

import lambdas.ComposableLambda;

public abstract class DefaultOptionsHolder {
  public static final ComposableLambda defaultOptions;

  static {
    // The first lambda is built but never kept.
    new ComposableLambda(EmptyComposableLambda.INSTANCE, false, -1422881439);
    // Only this second lambda is stored; both are constructed with the tracking flag false.
    defaultOptions = new ComposableLambda(EmptyAnimatedContentLambda.INSTANCE, false, 121692735);
  }
}
