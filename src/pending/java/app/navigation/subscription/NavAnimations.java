/*
 * Holds two ComposableContent constants, one wrapping ComposableScreenLambda.enter and one
 * wrapping ComposableScreenLambda.exit, both created in the static initializer.
 */
package app.navigation.subscription;

import app.compose.ComposableContent;

public abstract class NavAnimations {
    public static final ComposableContent enterAnimation;
    public static final ComposableContent exitAnimation;

    static {
        ComposableScreenLambda composableScreenLambda = ComposableScreenLambda.enter;
        // One static block sets both fields, so touching either one first builds both.
        enterAnimation = new ComposableContent(composableScreenLambda, false, -749813760);
        ComposableScreenLambda composableScreenLambda2 = ComposableScreenLambda.exit;
        exitAnimation = new ComposableContent(composableScreenLambda2, false, -901490882);
    }
}
