/*
 * Carries a subscription and a socket status string as a SubscriptionEvent2.
 */
package app.subscription

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

class SubscriptionStatusEvent(
    val subscription: Subscription,
    val socketStatus: String,
) : SubscriptionEvent2()
