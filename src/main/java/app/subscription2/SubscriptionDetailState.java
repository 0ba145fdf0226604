package app.subscription2;

/**
 * Parent of the subscription detail screen states.
 */
public abstract class SubscriptionDetailState extends SealedState {
}
