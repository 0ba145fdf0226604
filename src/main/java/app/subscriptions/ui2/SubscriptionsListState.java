package app.subscriptions.ui2;

/**
 * Parent of the subscriptions list screen states (loaded, error).
 */
public abstract class SubscriptionsListState {
}
