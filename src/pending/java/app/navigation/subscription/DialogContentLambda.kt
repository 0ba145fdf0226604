/*
 * Packages a composable call and its arguments into one object that Compose can invoke with a
 * Composer. Up to seven arguments sit in generic fields, and a variant chooses which composable
 * receives them and how each is cast back. The two typed constructors fix variants 2 and 1 and map
 * named arguments onto fields; the general constructor takes the variant from its caller. Every
 * branch ignores the incoming changedFlags and passes the stored changed value instead.
 */
package app.navigation.subscription

import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui2.SubscriptionDetailContentKt
import app.ui2.SubscriptionNavHostKt
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel

// Recomposition entry that calls the variant's composable again with updated $changed flags.
class DialogContentLambda private constructor(
    private val variant: Int,
    private val target: Any?,
    private val callback: Function<*>,
    private val first: Any?,
    private val option: Any?,
    private val owner: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Maps the subscription to target, the callback to callback, the pay method to option, the
     * view model to owner and the three actions to first, second and third, matching
     * SubscriptionDetailContent's argument order.
     */
    constructor(
        subscription: Subscription,
        onSubscription: (Any?) -> Unit,
        onFirst: () -> Unit,
        payMethod: PayMethod,
        viewModel: SubscriptionDetailViewModel,
        onSecond: () -> Unit,
        onThird: () -> Unit,
        changed: Int
    ) : this(2, subscription, onSubscription, onFirst, payMethod, viewModel, onSecond, onThird, changed)

    /**
     * Stores navController in target, onBack in callback, onPay in option and the view model in
     * owner; onRetry, onFinish and onSelect go to first, second and third, which the screen
     * receives right after the NavController.
     */
    constructor(
        viewModel: SubscriptionDetailViewModel,
        navController: NavController,
        onRetry: () -> Unit,
        onFinish: () -> Unit,
        onSelect: () -> Unit,
        onBack: (Subscription) -> Unit,
        onPay: (Subscription) -> Unit,
        changed: Int
    ) : this(1, navController, onBack, onRetry, onPay, viewModel, onFinish, onSelect, changed)

    /**
     * Takes option before first and owner last, and variants 0 and 3 and every other value pass
     * the fields on in exactly this order.
     */
    constructor(
        target: Any?,
        callback: Function<*>,
        option: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        owner: Any?,
        changed: Int,
        variant: Int
    ) : this(variant, target, callback, first, option, owner, second, third, changed)

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (this.variant) {
            0 -> {
                // Sets bit 0 of the stored flags before updateChangedFlags adjusts them; for
                // example, a stored changed of 6 becomes 7, and 7 stays 7.
                val flags = updateChangedFlags(changed or 1)
                SubscriptionNavHostKt.SubscriptionNavHost(
                    target as NavController,
                    callback as (Subscription) -> Unit,
                    option as (Subscription) -> Unit,
                    first as () -> Unit,
                    second as () -> Unit,
                    third as () -> Unit,
                    owner as () -> Unit,
                    composer,
                    flags
                )
            }
            1 -> {
                val flags = updateChangedFlags(changed or 1)
                SubscriptionDetailContentKt.SubscriptionDetailScreen(
                    owner as SubscriptionDetailViewModel,
                    target as NavController,
                    first as () -> Unit,
                    second as () -> Unit,
                    third as () -> Unit,
                    callback as (Subscription) -> Unit,
                    option as (Subscription) -> Unit,
                    composer,
                    flags
                )
            }
            2 -> {
                val flags = updateChangedFlags(changed or 1)
                SubscriptionDetailContentKt.SubscriptionDetailContent(
                    target as Subscription,
                    callback as (Any?) -> Unit,
                    first as () -> Unit,
                    option as PayMethod,
                    owner as SubscriptionDetailViewModel,
                    second as () -> Unit,
                    third as () -> Unit,
                    composer,
                    flags
                )
            }
            // Calls AnimatedEnterExitImpl with callback as the (Any?) -> Boolean test, third as
            // the check on two EnterExitState values and owner as the scoped content.
            3 -> {
                val flags = updateChangedFlags(changed or 1)
                AnimatedVisibilityKt.AnimatedEnterExitImpl(
                    target as Transition<Any?>,
                    callback as (Any?) -> Boolean,
                    option as Modifier,
                    first as EnterTransition,
                    second as ExitTransition,
                    third as (EnterExitState, EnterExitState) -> Boolean,
                    owner as Function3<AnimatedVisibilityScope, Composer, Int, Unit>,
                    composer,
                    flags
                )
            }
            else -> {
                val flags = updateChangedFlags(changed or 1)
                // Fields reach l0.v_2.b in the same order as in variant 0, with option, third and
                // owner cast to that call's own parameter types.
                l0.v_2.b(
                    target as Modifier,
                    callback as Function2<Composer, Int, Unit>,
                    option as c1.v_2,
                    first as Function2<Composer, Int, Unit>,
                    second as Function3<*, *, *, *>,
                    third as b0.Y_2,
                    owner as l0.g1_2,
                    composer,
                    flags
                )
            }
        }
    }
}
