/*
 * Wraps one subscription as a SubscriptionEvent2 with no other data.
 */
package app.subscription

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

class SubscriptionEvent(val subscription: Subscription) : SubscriptionEvent2()
