package app.subscriptions.ui

/**
 * State of the cancel-confirm step before a subscription has been read from its arguments.
 */
object SubscriptionCancelConfirmInitial : SubscriptionEvent()
