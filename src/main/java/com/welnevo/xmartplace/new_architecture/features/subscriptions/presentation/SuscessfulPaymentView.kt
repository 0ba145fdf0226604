package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.findFragment
import androidx.navigation.compose.rememberNavController
import app.navigation.subscription.SubscriptionDetailRoute
import app.subscriptions.navigation.BecomeToGowNavigationLambda
import app.subscriptions.navigation.SubscriptionsNavigationContinuation
import app.subscriptions.navigation.SubscriptionsNavigationLambda
import app.ui2.SubscriptionNavHost

/**
 * The subscriptions screen: its own navigation, which starts on the list of the car wash and
 * e-mobility subscriptions; a tapped subscription opens its detail. The fragment's navigator gets
 * the controller, so the view models navigate by route.
 */
@Composable
fun SuscessfulPaymentView() {
    val navController = rememberNavController()
    val view = LocalView.current
    val fragment = view.findFragment<SubscriptionsFragment>()
    val composeView = fragment.requireView() as ComposeView
    LaunchedEffect(Unit) { SubscriptionsNavigationContinuation(fragment, navController).invoke() }
    SubscriptionNavHost(
        navController,
        onBack = { navController.navigate(SubscriptionDetailRoute.route.resolveRoute(it, null)) },
        onPay = { navController.navigate(SubscriptionDetailRoute.route.resolveRoute(it, it)) },
        onRetry = BecomeToGowNavigationLambda(composeView),
        onFinish = SubscriptionsNavigationLambda(composeView, 0),
        onSelect = SubscriptionsNavigationLambda(composeView, 1),
        onCancel = {},
    )
}
