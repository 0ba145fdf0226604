/*
 * Single shared ThemeBase subclass instance, exposed as INSTANCE.
 */
package app.subscription.ui;

public final class FallbackSpec extends ThemeBase {
    public static final FallbackSpec INSTANCE = new FallbackSpec();
}
