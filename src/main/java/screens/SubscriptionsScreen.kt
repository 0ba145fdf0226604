package screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.navigation.subscription.SubscriptionDetailRoute
import app.ui2.SubscriptionNavHost
import errors.AppError

/**
 * The subscriptions screen (SubscriptionsContentLambda, id 0): its own navigation, which starts on
 * the list of the car wash and e-mobility subscriptions; a subscription opens its detail. The
 * fragment's loading and error hooks are handed in with the fragment's navigation actions.
 */
@Composable
fun SubscriptionsScreen(
    navController: NavHostController,
    showLoading: () -> Unit,
    showAppError: (AppError) -> Unit,
    hideLoading: () -> Unit,
    onFinish: () -> Unit,
    onSelect: () -> Unit,
    onRetry: () -> Unit,
) {
    SubscriptionNavHost(
        navController,
        onBack = { navController.navigate(SubscriptionDetailRoute.route.resolveRoute(it, null)) },
        onPay = { navController.navigate(SubscriptionDetailRoute.route.resolveRoute(it, it)) },
        onRetry = onRetry,
        onFinish = onFinish,
        onSelect = onSelect,
        onCancel = {},
    )
}
