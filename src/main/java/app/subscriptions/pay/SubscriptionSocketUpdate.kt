/*
 * Pairs a Subscription with a socket status string as one case of SubscriptionResult.
 */
package app.subscriptions.pay

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

class SubscriptionSocketUpdate(
    val subscription: Subscription,
    val socketStatus: String,
) : SubscriptionResult()
