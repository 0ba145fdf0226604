package app.subscription.ui

/**
 * State of the finish step before a subscription has been read from its arguments.
 */
object SubscriptionFinishInitial : SubscriptionListEntry()
