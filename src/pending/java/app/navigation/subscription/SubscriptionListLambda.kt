package app.navigation.subscription

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.milestone.detail.ActionLambda
import app.ui2.SubscriptionUi
import app.ui2.SubscriptionsListScreenKt
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

/**
 * One class serves two screens; variant picks which, and target holds either a callback or a
 * NavController, depending on the constructor used.
 */
class SubscriptionListLambda private constructor(
    private val variant: Int,
    private val onSubscription: (Subscription) -> Unit,
    private val target: Any?,
    private val onAction: () -> Unit,
    private val changed: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Variant 0: onPay is stored in target and later cast back to a callback.
     */
    constructor(
        onBack: (Subscription) -> Unit,
        onPay: (Subscription) -> Unit,
        onCancel: () -> Unit,
        changed: Int
    ) : this(0, onBack, onPay, onCancel, changed)

    /**
     * Variant 1: target holds the NavController, which the UI screen cast relies on.
     */
    constructor(
        navController: NavController,
        onFinish: () -> Unit,
        onPay: (Subscription) -> Unit,
        changed: Int
    ) : this(1, onPay, navController, onFinish, changed)

    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changedFlags: Int
    ) {
        when (this.variant) {
            0 -> {
                // remember(onAction) { ... }
                composer.startReplaceableGroup(1157296644)
                // The cached listener is rebuilt only when onAction changes or nothing is cached
                // yet, so recomposition keeps the same instance.
                val changedInstance = composer.changed(onAction)
                var rememberedValue = composer.rememberedValue()
                if (changedInstance || rememberedValue == Composer.Empty) {
                    rememberedValue = ActionLambda(onAction, 5)
                    composer.updateRememberedValue(rememberedValue)
                }
                composer.endReplaceableGroup()
                val uiActionListener = rememberedValue as () -> Unit
                // Holds only for variant 0, whose constructor stores a callback in target.
                val routeIdCallback = target as (Subscription) -> Unit
                SubscriptionsListScreenKt.SubscriptionsListScreen(
                    null, onSubscription, routeIdCallback, uiActionListener, composer, changed and 0x3f0
                )
            }
            else -> {
                // Shifts the caller's changed bits into the slots of this screen's parameters;
                // 0x40 marks the NavController slot as static.
                SubscriptionUi.SubscriptionUiScreen(
                    null, target as NavController, onAction, onSubscription, composer,
                    (changed shr 6 and 0x380) or 0x40 or (changed shl 3 and 0x1c00)
                )
            }
        }
    }
}
