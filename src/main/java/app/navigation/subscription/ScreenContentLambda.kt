/*
 * Wraps one of three subscription screens as a composable callable, picked by a variant fixed at
 * construction. The shared target field holds a NavController for variants 0 and 1 or a
 * no-argument callback for variant 2, and invoke casts it back by variant.
 */
package app.navigation.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.milestone.detail.ActionLambda
import app.ui2.SubscriptionCancelRoute
import app.ui2.SubscriptionPayScreen
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import errors.AppError
import milestones.ui.MilestonesScreen

class ScreenContentLambda private constructor(
    private val variant: Int,
    private val onSubscription: (Subscription) -> Unit,
    private val target: Any?,
    private val changed: Int
) {

    /**
     * Fixes the variant at 2, so target always holds onAction and invoke shows the milestones
     * screen.
     */
    constructor(
        onPay: (Subscription) -> Unit,
        onAction: () -> Unit,
        changed: Int
    ) : this(2, onPay, onAction, changed)

    /**
     * The graph passes 0 for the pay-method destination and 1 for the cancel destination; values
     * other than 0 and 1 reach the branch that casts target to a callback.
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
            0 -> SubscriptionPayScreen(navController = target as NavController, showError = onSubscription as (AppError) -> Unit)
            1 -> SubscriptionCancelRoute(navController = target as NavController, showError = {})
            else -> {
                // remember(onAction) { ... }: variant 2 always stores a callback here.
                val onAction = target as () -> Unit
                val uiActionListener = remember(onAction) { ActionLambda(onAction, 4) } as () -> Unit
                MilestonesScreen(onMilestone = onSubscription as (MilestoneDomainModel) -> Unit, onBack = uiActionListener)
            }
        }
    }
}
