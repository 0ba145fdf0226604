/*
 * Stateless SubscriptionEvent2 subtype with no members of its own.
 */
package app.subscription;

public final class SubscriptionPending extends SubscriptionEvent2 {}
