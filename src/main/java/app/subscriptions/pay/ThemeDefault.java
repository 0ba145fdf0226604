/*
 * Stateless SubscriptionResult subtype reached through the shared INSTANCE field.
 */
package app.subscriptions.pay;

public final class ThemeDefault extends SubscriptionResult {
    public static final ThemeDefault INSTANCE = new ThemeDefault();
}
