package app.subscriptions.pay;

/**
 * Parent of the subscription payment screen results (selected, socket update, error).
 */
public abstract class SubscriptionResult {
}
