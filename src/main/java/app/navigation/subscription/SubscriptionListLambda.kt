/*
 * Wraps either the subscriptions list screen or the subscription route as a composable callable,
 * picked by a variant that each public constructor fixes. The shared target field holds a
 * subscription callback for variant 0 and a NavController for variant 1, and invoke casts it back
 * to match.
 */
package app.navigation.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.milestone.detail.ActionLambda
import app.ui2.SubscriptionUi
import app.ui2.SubscriptionsListScreen
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

class SubscriptionListLambda private constructor(
    private val variant: Int,
    private val onSubscription: (Subscription) -> Unit,
    private val target: Any?,
    private val onAction: () -> Unit,
    private val changed: Int
) {

    /**
     * Variant 0: onBack becomes the list's subscription handler, onPay the handler for an active
     * subscription, and onCancel the action that invoke wraps in ActionLambda.
     */
    constructor(
        onBack: (Subscription) -> Unit,
        onPay: (Subscription) -> Unit,
        onCancel: () -> Unit,
        changed: Int
    ) : this(0, onBack, onPay, onCancel, changed)

    /**
     * Variant 1: navController travels in target and onFinish becomes the route's add-pay-method
     * navigation.
     */
    constructor(
        navController: NavController,
        onFinish: () -> Unit,
        onPay: (Subscription) -> Unit,
        changed: Int
    ) : this(1, onPay, navController, onFinish, changed)

    @Composable
    operator fun invoke() {
        when (this.variant) {
            0 -> {
                // remember(onAction) { ... }: the cached listener is rebuilt only when onAction
                // changes, so recomposition keeps the same instance.
                val uiActionListener = remember(onAction) { ActionLambda(onAction, 5) } as () -> Unit
                val routeIdCallback = target as (Subscription) -> Unit
                SubscriptionsListScreen(onSubscription = onSubscription, onActiveSubscription = routeIdCallback, onAction = uiActionListener)
            }
            else -> {
                SubscriptionUi.SubscriptionRoute(navController = target as NavController, navigateToAddPayMethod = onAction, showError = {})
            }
        }
    }
}
