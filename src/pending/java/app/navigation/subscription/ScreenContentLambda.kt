package app.navigation.subscription

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.milestone.detail.ActionLambda
import milestones.ui.MilestonesScreensKt
import app.ui2.SubscriptionCancelScreen
import app.ui2.SubscriptionOverview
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
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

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

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changedFlags: Int
    ) {
        when (this.variant) {
            0 -> {
                // Keeps only the bits for the callback slot and marks the NavController slot
                // static with 0x40.
                val flags = (changed and 0x380) or 0x40
                SubscriptionOverview.OverviewScreen(null, target as NavController, onSubscription, composer, flags)
            }
            1 -> {
                val flags = (changed and 0x380) or 0x40
                SubscriptionCancelScreen.CancelScreen(null, target as NavController, onSubscription, composer, flags)
            }
            else -> {
                // remember(onAction) { ... }
                composer.startReplaceableGroup(1157296644)
                // Variant 2 always stores a callback here, so this cast holds.
                val onAction = target as () -> Unit
                val changedInstance = composer.changed(onAction)
                var rememberedValue = composer.rememberedValue()
                if (changedInstance || rememberedValue == Composer.Empty) {
                    rememberedValue = ActionLambda(onAction, 4)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                val uiActionListener = rememberedValue as () -> Unit
                // Moves the callback's bits down one slot to match MilestonesScreen's parameter
                // order.
                val flags = changed shr 3 and 0x70
                MilestonesScreensKt.MilestonesScreen(null, onSubscription, uiActionListener, composer, flags)
            }
        }
    }
}
