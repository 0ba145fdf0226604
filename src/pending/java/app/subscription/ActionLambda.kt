/*
 * Packs the arguments of one of several composable calls into a single (Composer, Int) -> Unit
 * object, which makes that call with the stored values each time it is invoked. Each public
 * constructor fixes the kind, or takes it as an argument, and spreads its arguments over six
 * untyped slots. invoke then picks the branch by kind and casts the slots back. The slot an
 * argument lands in differs from kind to kind, so a constructor and its branch must be changed
 * together.
 */
package app.subscription

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cards.CardAction
import app.navigation.CloseAction
import app.screens.AnimatedStateContent
import app.screens.SubscriptionDetailScreen
import app.screens.SubscriptionPayContent
import app.style.ViewModelActionLambda
import app.subscriptions.pay.PaySubscriptionAction
import app.subscriptions.pay.PaySubscriptionState
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.pay.SubscriptionPayViewModel
import kotlin.jvm.internal.Lambda

class ActionLambda private constructor(
    val kind: Int,
    val target: Any?,
    val secondary: Any?,
    val callback: Any?,
    val content: Any?,
    val option: Any?,
    val extra: Any?,
    val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 1 puts state, action, payAction, callback, cardAction and model into target, secondary,
     * callback, content, option and extra, which is how branch 1 reads them.
     */
    constructor(
        state: PaySubscriptionState,
        action: ViewModelActionLambda,
        payAction: PaySubscriptionAction,
        callback: Function1<*, *>,
        cardAction: CardAction,
        model: SubscriptionPayViewModel,
        changed: Int,
    ) : this(1, state, action, payAction, callback, cardAction, model, changed)

    /**
     * Kind 3 puts enter into option and exit into extra, and branch 3 reads them in that order.
     */
    constructor(
        transition: X.e0_2,
        modifier: Modifier,
        enter: W.G_2,
        exit: W.H_2,
        content: ComposableLambda,
        changed: Int,
    ) : this(3, transition, modifier, W.s_2.e, content, enter, exit, changed)

    /**
     * Kind 2 puts spec into callback, key into content, alignment into option and content into
     * extra.
     */
    constructor(
        transition: X.e0_2,
        modifier: Modifier,
        spec: Function1<*, *>,
        alignment: Alignment,
        key: Function1<*, *>,
        content: ComposableLambda,
        changed: Int,
    ) : this(2, transition, modifier, spec, key, alignment, content, changed)

    /**
     * This is the only constructor that takes kind as an argument, so it alone builds kind 0 and
     * the else branch.
     */
    constructor(
        target: Any?,
        secondary: Any?,
        option: Jd.d_2,
        extra: Any?,
        callback: Any?,
        content: Any?,
        changed: Int,
        kind: Int,
    ) : this(kind, target, secondary, callback, content, option, extra, changed)

    override fun invoke(composer: Composer, flags: Int) {
        // A slot holding the wrong type for the chosen kind throws ClassCastException only here,
        // when the lambda runs.
        when (kind) {
            0 -> {
                // Every branch forces the lowest bit of changed on before passing it along, so a
                // changed of 6 goes on as 7.
                SubscriptionDetailScreen.Content(
                    target as SubscriptionEvent2,
                    secondary as ViewModelActionLambda,
                    option as CloseAction,
                    extra as SubscriptionBroadcastReceiver,
                    callback as Function1<*, *>,
                    content as CardAction,
                    composer,
                    n0.r_2.S(changed or 1)
                )
            }

            1 -> {
                SubscriptionPayContent.Content(
                    target as PaySubscriptionState,
                    secondary as ViewModelActionLambda,
                    callback as PaySubscriptionAction,
                    content as Function1<*, *>,
                    option as CardAction,
                    extra as SubscriptionPayViewModel,
                    composer,
                    n0.r_2.S(changed or 1)
                )
            }

            2 -> {
                AnimatedStateContent.Content(
                    target as X.e0_2,
                    secondary as Modifier,
                    callback as Function1<*, *>,
                    option as Alignment,
                    content as Function1<*, *>,
                    extra as ComposableLambda,
                    composer,
                    n0.r_2.S(changed or 1)
                )
            }

            3 -> {
                androidx.compose.animation.a_2.c(
                    target as X.e0_2,
                    secondary as Modifier,
                    option as W.G_2,
                    extra as W.H_2,
                    content as ComposableLambda,
                    composer,
                    n0.r_2.S(changed or 1)
                )
            }

            else -> {
                // This branch runs for any kind other than 0 to 3.
                l0.v_2.a(
                    target as ComposableLambda,
                    secondary as Modifier,
                    option as Function2<*, *, *>,
                    extra as Xd.c_2,
                    callback as b0.Y_2,
                    content as l0.g1_2,
                    composer,
                    n0.r_2.S(changed or 1)
                )
            }
        }
    }
}
