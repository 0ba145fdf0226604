/*
 * Handles taps on the subscriptions list in one of two modes chosen by branch. Branch 0 stores a
 * numeric index in the view model's selectedIndex. Any other branch opens the detail route for the
 * tapped Subscription.
 */
package app.subscriptions.ui2

import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.SubscriptionStatus
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList.SubscriptionsListViewModel
import navigation.navigateTo

class SubscriptionItemHandler(private val viewModel: SubscriptionsListViewModel, private val branch: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (branch) {
            0 -> {
                viewModel.selectedIndex.value = (value as Number).toInt()
            }
            else -> run {
                val sub = value as Subscription
                val mapped = viewModel.subscriptions
                val data = sub
                // For a subscription that is neither ACTIVE nor CANCELLED, this finds the first
                // ACTIVE or CANCELLED subscription with the same typology; otherwise it is null.
                val active = if (sub.status != SubscriptionStatus.ACTIVE && sub.status != SubscriptionStatus.CANCELLED) mapped.firstOrNull { item -> item.typology == data.typology && (item.status == SubscriptionStatus.ACTIVE || item.status == SubscriptionStatus.CANCELLED) } else null
                var route = "subscription/detail?keySubscription={keySubscription}&keySubscriptionActive={keySubscriptionActive}".replace("{keySubscription}", Subscription.encode(data))
                // With no match, the whole keySubscriptionActive query parameter is removed, so
                // the route carries only keySubscription.
                route = if (active != null) route.replace("{keySubscriptionActive}", Subscription.encode(active)) else route.replace("&keySubscriptionActive={keySubscriptionActive}", "")
                navigateTo(viewModel.navigator, route)
            }
        }
    }
}
