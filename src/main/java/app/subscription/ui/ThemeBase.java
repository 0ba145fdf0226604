package app.subscription.ui;

/**
 * Parent of the subscription screen theme specs.
 */
public abstract class ThemeBase {
}
