package app.navigation.subscription

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.ui2.SubscriptionDetailContentKt
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

class SubscriptionDetailLambda(
    private val navController: NavController,
    private val onRetry: () -> Unit,
    private val onFinish: () -> Unit,
    private val onSelect: () -> Unit,
    private val onBack: (Subscription) -> Unit,
    private val onPay: (Subscription) -> Unit,
    private val changed: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changedFlags: Int
    ) {
        // Repositions each parameter's changed bits for SubscriptionDetailScreen's own parameter
        // order.
        val shifted = changed shr 3
        val raised = changed shl 12
        // 0x40 is the same static marker used for the NavController slot in the other screen
        // lambdas.
        SubscriptionDetailContentKt.SubscriptionDetailScreen(
            null, navController, onRetry, onFinish, onSelect, onBack, onPay, composer,
            (changed shr 12 and 0x380) or 0x40 or (shifted and 0x1c00) or (shifted and 0xe000) or
                    (0x70000 and raised) or (raised and 0x380000)
        )
    }
}
