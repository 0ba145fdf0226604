/*
 * Composes the subscriptions flow: SubscriptionNavHost wires a NavHost to SubscriptionNavGraph's
 * routes with the given callbacks, and SubscriptionsListScreen draws a list from
 * SubscriptionsListViewModel's state. The list screen starts collection once, then redraws as the
 * state moves between loaded, error and any other value, which shows the loading indicator. Taps
 * on rows go to one remembered SubscriptionItemHandler. The SubscriptionsListScreen object, named
 * like the function, holds a padded title text read through StringResources.
 */
package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.runtime.remember
import app.subscription.ui2.SubscriptionCard
import app.subscriptions.ui2.SubscriptionItemHandler
import app.subscriptions.ui2.SubscriptionsListContent
import style.FontWeights
import style.FontSizes
import style.Spacing
import style.TextStyles
import app.network.StringResources
import theme.AppColors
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
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList.SubscriptionsListViewModel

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
    // The start route string must match one that SubscriptionNavGraph.build registers.
    // SubscriptionStatusContent pops back to the same "subscriptionsList" string, so a rename has
    // to change both places. The builder is made anew from the passed callbacks on each
    // recomposition.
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
 * The car wash and e-mobility subscriptions, fetched once, under the first commit's title items
 * (SubscriptionsListContent); each row is the first commit's SubscriptionCard, and a tap goes
 * through its SubscriptionItemHandler, which opens the subscription's detail (with the contracted
 * one of the same kind, if any).
 */
@Composable
fun SubscriptionsListScreen(
    viewModel: SubscriptionsListViewModel = hiltViewModel(),
    onSubscription: (Subscription) -> Unit,
    onActiveSubscription: (Subscription) -> Unit,
    onAction: () -> Unit,
) {
    // Keyed on Unit, the effect starts once when the screen enters composition and not again on
    // recomposition. Its coroutine, and the collection inside it, is cancelled when the screen
    // leaves composition.
    LaunchedEffect(Unit) { with(SubscriptionsCollector(viewModel)) { collectSubscriptions() } }
    // collectAsState subscribes to the view model's state and recomposes on each new value, so the
    // when below branches on the latest one.
    val state = viewModel.state.collectAsState().value
    // Remembered per view model instance, so recompositions reuse one handler and each row's tap
    // goes through it.
    val onItem = remember(viewModel) { SubscriptionItemHandler(viewModel, 1) }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // weight(1f) gives the title all the width left after the app bar content, which
            // pushes that content to the row's end.
            Text(text = stringResource(R.string.subscriptions__title), modifier = Modifier.weight(1f), color = AppColors.title, fontSize = 20.sp, fontWeight = FontWeights.title)
            SubscriptionsListContent.appBarContent(this)
        }
        // SubscriptionsLoaded and SubscriptionsError each get their own list; any other state
        // falls through to the loading indicator.
        when (state) {
            is SubscriptionsLoaded -> LazyColumn {
                item(content = SubscriptionsListContent.firstItemContent)
                item(content = SubscriptionsListContent.secondItemContent)
                // One card per subscription after the two title items; an empty list leaves just
                // the titles.
                items(state.subscriptions) { subscription ->
                    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).clickable { onItem(subscription) }) {
                        // SubscriptionCard returns the card's content, which is then applied to
                        // the Card's column scope through this.
                        SubscriptionCard(subscription, 0)(this)
                    }
                }
            }
            is SubscriptionsError -> LazyColumn {
                // The error list shows a different pair of title items before its message.
                item(content = SubscriptionsListContent.thirdItemContent)
                item(content = SubscriptionsListContent.fourthItemContent)
                item { Text(text = stringResource(R.string.subscriptions__error), modifier = Modifier.padding(16.dp), color = AppColors.title) }
            }
            else -> loadingIndicatorContent()
        }
    }
}

/**
 * Kotlin lets this object share the composable's name: SubscriptionsListScreen(...) with arguments
 * resolves to the function, while SubscriptionsListScreen.listContent reaches the object.
 */
object SubscriptionsListScreen {
    /** A title item of the list: the text of [titleRes]; it uses a smaller bottom padding token than its start, top and end padding. */
    @Composable
    fun listContent(titleRes: Int) {
        Text(text = StringResources.get(titleRes), modifier = Modifier.padding(start = Spacing.size, top = Spacing.size, end = Spacing.size, bottom = Spacing.bottomSize), color = AppColors.title, fontSize = FontSizes.title, fontWeight = FontWeights.title, style = TextStyles.title)
    }
}
