package app.subscription.ui

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

/**
 * Entrada que contiene una suscripción.
 */
class SubscriptionItem(val subscription: Subscription): SubscriptionListEntry()
