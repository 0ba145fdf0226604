/*
 * Opens the cancel flow for a subscription picked by index. Index 0 takes the view model's active
 * subscription, and any other index takes its plain subscription. Either way, the cancel route is
 * built from that subscription and handed to the view model's navigator.
 */
package app.subscription2

import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel
import app.navigation.subscription.SubscriptionCancelRoute

class SubscriptionOpenAction(
    private val viewModel: SubscriptionDetailViewModel,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // If the chosen subscription is null, no route is built and the click does
                // nothing.
                viewModel.activeSubscription?.let { subscription ->
                    val route = SubscriptionCancelRoute.cancelRoute.cancelRoute(subscription)
                    viewModel.composeNavigator.navigate(route)
                }
            }
            else -> {
                viewModel.subscription?.let { subscription ->
                    val route = SubscriptionCancelRoute.cancelRoute.cancelRoute(subscription)
                    viewModel.composeNavigator.navigate(route)
                }
            }
        }
    }
}
