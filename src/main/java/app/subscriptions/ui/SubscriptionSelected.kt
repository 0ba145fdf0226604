/*
 * Event that carries one Subscription as a SubscriptionEvent subtype.
 */
package app.subscriptions.ui

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

class SubscriptionSelected(
    val subscription: Subscription
) : SubscriptionEvent()
