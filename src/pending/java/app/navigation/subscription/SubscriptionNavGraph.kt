package app.navigation.subscription

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

/**
 * Registers every subscription route in one builder, each with its own content lambda.
 */
object SubscriptionNavGraph {
    /**
     * payMethodAction is passed to each lambda as its changed bitmask, not as an action id.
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
        navGraphBuilder.composable(
            route = "subscriptionsList",
            content = composableLambdaInstance(
                -1792562310,
                true,
                SubscriptionListLambda(
                    onBack,
                    onPay,
                    onCancel,
                    payMethodAction
                )
            )
        )
        navGraphBuilder.composable(
            route = SubscriptionDetailRoute.detailRoute.route,
            content = composableLambdaInstance(
                -522298077,
                true,
                SubscriptionDetailLambda(
                    navController,
                    onRetry,
                    onFinish,
                    onSelect,
                    onBack,
                    onPay,
                    payMethodAction
                )
            )
        )
        navGraphBuilder.composable(
            route = SubscriptionOverviewRoute.overviewRoute.route,
            content = composableLambdaInstance(
                -598136638,
                true,
                ScreenContentLambda(
                    navController,
                    onPay,
                    payMethodAction,
                    0
                )
            )
        )
        navGraphBuilder.composable(
            route = SubscriptionUiRoute.uiRoute.route,
            content = composableLambdaInstance(
                -673975199,
                true,
                SubscriptionListLambda(
                    navController,
                    onFinish,
                    onPay,
                    payMethodAction
                )
            )
        )
        navGraphBuilder.composable(
            route = SubscriptionFinishRoute.finishRoute.route,
            content = ComposableSingletons.finishContent
        )
        navGraphBuilder.composable(
            route = SubscriptionCancelRoute.cancelRoute.route,
            content = composableLambdaInstance(
                -825652321,
                true,
                ScreenContentLambda(
                    navController,
                    onPay,
                    payMethodAction,
                    1
                )
            )
        )
        navGraphBuilder.composable(
            route = SubscriptionStatusRoute.statusRoute.route,
            content = ComposableSingletons.statusContent
        )
    }
}
