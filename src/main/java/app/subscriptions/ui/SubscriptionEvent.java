package app.subscriptions.ui;

/**
 * Parent of the subscriptions list screen events.
 */
public abstract class SubscriptionEvent {
}
