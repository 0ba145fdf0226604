package app.subscriptions.ui2;

/**
 * Parent of the subscriptions list screen states (loaded, error); the list starts from Initial,
 * before the first fetch answers.
 */
public abstract class SubscriptionsListState {
    public static final SubscriptionsListState Initial = new SubscriptionsListState() {
    };
}
