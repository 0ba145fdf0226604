/*
 * Builds a lambda that registers seven subscription destinations on a NavGraphBuilder, each
 * rendering through one of this package's wrapper classes. The callbacks given to build are
 * captured and handed to the wrappers that need them; nothing is registered until the returned
 * lambda is applied to a builder.
 */
package app.navigation.subscription

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

object SubscriptionNavGraph {
    /**
     * payMethodAction is forwarded as the changed value of every wrapper that takes one.
     */
    fun build(
        onBack: (Subscription) -> Unit,
        onPay: (Subscription) -> Unit,
        onCancel: () -> Unit,
        payMethodAction: Int,
        navController: NavController,
        onRetry: () -> Unit,
        onFinish: () -> Unit,
        onSelect: () -> Unit
    ): (NavGraphBuilder) -> Unit = { navGraphBuilder: NavGraphBuilder ->
        navGraphBuilder.composable(route = "subscriptionsList") {
            // Only this destination uses a literal route with no arguments; the others take route
            // pattern and arguments from their route objects.
            SubscriptionListLambda(onBack, onPay, onCancel, payMethodAction)()
        }
        navGraphBuilder.composable(SubscriptionDetailRoute.route.route, SubscriptionDetailRoute.route.arguments) {
            SubscriptionDetailLambda(navController, onRetry, onFinish, onSelect, onBack, onPay, payMethodAction)()
        }
        navGraphBuilder.composable(HavePayMethodRoute.route.route, HavePayMethodRoute.route.arguments) {
            ScreenContentLambda(navController, onPay, payMethodAction, 0)()
        }
        navGraphBuilder.composable(SubscriptionNoPayMethodRoute.route.route, SubscriptionNoPayMethodRoute.route.arguments) {
            SubscriptionListLambda(navController, onFinish, onPay, payMethodAction)()
        }
        navGraphBuilder.composable(SubscriptionFinishRoute.finishRoute.route, SubscriptionFinishRoute.finishRoute.arguments) {
            // Finish and cancel-confirm reuse the companion's shared instances instead of building
            // a wrapper per composition.
            ComposableScreenLambda.finishScreen()
        }
        navGraphBuilder.composable(SubscriptionCancelRoute.cancelRoute.route, SubscriptionCancelRoute.cancelRoute.arguments) {
            ScreenContentLambda(navController, onPay, payMethodAction, 1)()
        }
        navGraphBuilder.composable(SubscriptionCancelConfirmRoute.route.route, SubscriptionCancelConfirmRoute.route.arguments) {
            ComposableScreenLambda.statusScreen()
        }
    }
}
