/*
 * Carries one subscription as a SubscriptionDetailState value.
 */
package app.subscription2

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

class SubscriptionHolder(val subscription: Subscription) : SubscriptionDetailState()
