package app.refuel;

/**
 * @Role Holds two prebuilt composable lambdas.
 */
public abstract class ThemeStyles {

    /**
     * Built once in the static initializer from the shared light and dark content instances; the
     * integer passed with each is a fixed key that must stay unchanged.
     */
    public static final composables.ComposableLambda primaryStyle;
    public static final composables.ComposableLambda secondaryStyle;

    static {
        ComposeContentLambda lightInstance = ComposeContentLambda.lightInstance;
        primaryStyle = new composables.ComposableLambda(lightInstance, false, 1033924632);
        ComposeContentLambda darkInstance = ComposeContentLambda.darkInstance;
        secondaryStyle = new composables.ComposableLambda(darkInstance, false, -1138665067);
    }
}
