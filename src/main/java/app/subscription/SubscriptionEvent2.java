package app.subscription;

/**
 * Parent of the subscription results the subscription screen draws (pending, cancelled, status).
 */
public abstract class SubscriptionEvent2 {
}
