/*
 * Carries a Subscription as one case of SubscriptionResult.
 */
package app.subscriptions.pay

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

class SubscriptionSelected(
    val subscription: Subscription,
) : SubscriptionResult()
