/*
 * UI state holding the subscription and whether its cancellation was confirmed.
 */
package app.style

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

class ConfirmedState(val subscription: Subscription, val confirmed: Boolean) : BaseStyle() {
}
