package app.subscription.ui;

/**
 * Parent of the entries the subscriptions list draws.
 */
public abstract class SubscriptionListEntry {
}
