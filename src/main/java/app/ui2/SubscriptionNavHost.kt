package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.subscription.NavGraphArgumentBuilder
import app.navigation.subscription.SubscriptionNavGraph
import app.subscription2.loadingIndicatorContent
import app.subscriptions.ui2.SubscriptionsCollector
import app.subscriptions.ui2.SubscriptionsError
import app.subscriptions.ui2.SubscriptionsLoaded
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.SubscriptionStatus
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList.SubscriptionsListViewModel
import java.util.Locale

/**
 * The subscriptions screen's own navigation: the list first, then a subscription's detail, its
 * payment, finish and cancel screens (SubscriptionNavGraph's routes), each shown at once.
 */
@Composable
fun SubscriptionNavHost(
    navController: NavHostController,
    onBack: (Subscription) -> Unit,
    onPay: (Subscription) -> Unit,
    onRetry: () -> Unit,
    onFinish: () -> Unit,
    onSelect: () -> Unit,
    onCancel: () -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = "subscriptionsList",
        modifier = Modifier.fillMaxSize(),
        enterTransition = NavGraphArgumentBuilder.noEnterTransition,
        exitTransition = NavGraphArgumentBuilder.noExitTransition,
        builder = SubscriptionNavGraph.build(onBack, onPay, onCancel, 0, navController, onRetry, onFinish, onSelect)
    )
}

/**
 * The car wash and e-mobility subscriptions, fetched once, each with its price and, when
 * contracted, its state; tapping one opens it (an active one through [onActiveSubscription]).
 */
@Composable
fun SubscriptionsListScreen(
    onSubscription: (Subscription) -> Unit,
    onActiveSubscription: (Subscription) -> Unit,
    onAction: () -> Unit,
    viewModel: SubscriptionsListViewModel = hiltViewModel(),
) {
    LaunchedEffect(Unit) { with(SubscriptionsCollector(viewModel)) { collectSubscriptions() } }
    val state = viewModel.state.collectAsState().value
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(text = stringResource(R.string.subscriptions__title), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        when (state) {
            is SubscriptionsLoaded -> Column {
                state.subscriptions.forEach { subscription ->
                    Column(modifier = Modifier.padding(top = 16.dp).clickable {
                        if (subscription.status == SubscriptionStatus.ACTIVE) onActiveSubscription(subscription) else onSubscription(subscription)
                    }) {
                        Text(text = subscription.name, fontWeight = FontWeight.Bold)
                        Text(text = stringResource(R.string.subscriptions__price, String.format(Locale.ROOT, "%.2f", subscription.price)))
                        when (subscription.status) {
                            SubscriptionStatus.ACTIVE -> Text(text = stringResource(R.string.subscriptions__active))
                            SubscriptionStatus.CANCELLED -> Text(text = stringResource(R.string.subscriptions__cancelled))
                            else -> {}
                        }
                    }
                }
            }
            is SubscriptionsError -> Text(text = stringResource(R.string.subscriptions__error), modifier = Modifier.padding(top = 16.dp))
            else -> loadingIndicatorContent()
        }
    }
}
