/*
 * Subscriptions list state variant that carries the loaded subscription list.
 */
package app.subscriptions.ui2

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

class SubscriptionsLoaded(val subscriptions: List<Subscription>) : SubscriptionsListState()
