/*
 * Single shared instance of a SubscriptionEvent2 subtype, created at class load.
 */
package app.subscription;

public final class SubscriptionCancelled extends SubscriptionEvent2 {
    public static final SubscriptionCancelled instance = new SubscriptionCancelled();
}
