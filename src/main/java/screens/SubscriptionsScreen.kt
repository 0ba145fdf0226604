package screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.navigation.subscription.SubscriptionDetailRoute
import app.ui2.SubscriptionNavHost
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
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
        // The graph's second hook is its screens' error hook: the pay screen shows a refused payment through it (ScreenContentLambda 0).
        onPay = showAppError as (Subscription) -> Unit,
        onRetry = onRetry,
        onFinish = onFinish,
        onSelect = onSelect,
        onCancel = {},
    )
}
