package app.navigation.subscription

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.ui2.SubscriptionCancelRoute
import app.ui2.SubscriptionPayScreen
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

/**
 * Variants 0 and 1 keep a NavController in target; variant 2 keeps an action callback there
 * instead.
 */
class ScreenContentLambda private constructor(
    private val variant: Int,
    private val onSubscription: (Subscription) -> Unit,
    private val target: Any?,
    private val changed: Int
) {

    /**
     * Always builds variant 2, the milestones screen.
     */
    constructor(
        onPay: (Subscription) -> Unit,
        onAction: () -> Unit,
        changed: Int
    ) : this(2, onPay, onAction, changed)

    /**
     * The caller chooses variant 0 for overview or 1 for cancel; any other value would reach the
     * branch that casts target to a callback and fail.
     */
    constructor(
        navController: NavController,
        onPay: (Subscription) -> Unit,
        changed: Int,
        variant: Int
    ) : this(variant, onPay, navController, changed)

    @Composable
    operator fun invoke() {
        when (this.variant) {
            0 -> SubscriptionPayScreen(navController = target as NavController, showError = {})
            1 -> SubscriptionCancelRoute(navController = target as NavController, showError = {})
            // Variant 2 (the milestones list) waits in ScreenContentLambda.2.kt with its screen.
        }
    }
}
