/*
 * Calls one of five composables with captured arguments: kinds 0 to 3 each pick a screen or
 * section, and any other kind draws the floating menu list. Every branch casts the five stored
 * values to that composable's parameter types. It passes on the composer it was handed, with flags
 * from r_2.S(changed or 1).
 */
package app.milestone.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestoneDetail.MilestoneDetailViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel

import app.login.MActivityObserver
import app.animation2.WelnevoButtonItem
import app.milestones.detail.MilestoneDetailScreens
import n0.r_2
import subscription.SubscriptionCancelState
import app.ui2.FloatingMenuList
import ui.NavigationScreen
import app.ui2.SubscriptionCancelScreen
import app.ui2.SubscriptionDetailContent
import v2.K_2

/**
 * Re-invokes one of several composables, selected by [kind], with the captured
 * arguments and updated [changed] flags.
 */
@Suppress("UNCHECKED_CAST")
class ComposableActionFunction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Jd.d_2,
    val fifth: Any?,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Fixes kind 1. Branch 1 hands NavigationScreen the second value first, then third, fourth,
     * first and fifth.
     */
    constructor(changed: Int, third: A5.c_2, fourth: A5.c_2, first: A5.d_2, fifth: A5.e_2, second: K_2) :
        this(first, second, third, fourth, fifth, changed, 1)

    /**
     * Fixes kind 2; the Function1 stored as third is passed after fourth and fifth in branch 2.
     */
    constructor(first: SubscriptionCancelState, second: J6.d_2, fourth: J6.e_2, fifth: J6.e_2, third: Function1<*, *>, changed: Int) :
        this(first, second, third, fourth, fifth, changed, 2)

    /**
     * changed or 1 forces the lowest bit on before r_2.S: changed = 6 becomes 7, while 7 stays 7.
     */
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0 -> {
                val flags = r_2.S(changed or 1)
                // The three function arguments are unchecked generic casts, so a wrong parameter
                // type shows up only when the screen calls that function.
                MilestoneDetailScreens.MilestoneDetailScreen(
                    first as MilestoneDetailViewModel,
                    second as K_2,
                    third as Function1<Any?, Unit>,
                    fourth as Function1<Any?, Unit>,
                    fifth as Function1<Any?, Unit>,
                    composer,
                    flags,
                )
            }


            1 -> {
                val flags = r_2.S(changed or 1)
                NavigationScreen.NavigationScreen(
                    second as K_2,
                    third as A5.c_2,
                    fourth as A5.c_2,
                    first as A5.d_2,
                    fifth as A5.e_2,
                    composer,
                    flags,
                )
            }

            2 -> {
                val flags = r_2.S(changed or 1)
                // third is passed last among the five values, after fourth and fifth.
                SubscriptionCancelScreen.HandleCancelState(
                    first as SubscriptionCancelState,
                    second as J6.d_2,
                    fourth as J6.e_2,
                    fifth as J6.e_2,
                    third as Function1<Any?, Unit>,
                    composer,
                    flags,
                )
            }

            // Kind 3 needs both trailing values to be O6.h_2, or the casts throw.
            3 -> {
                val flags = r_2.S(changed or 1)
                SubscriptionDetailContent.SubscriptionInfoSection(
                    first as Subscription,
                    second as PayMethod,
                    third as SubscriptionDetailViewModel,
                    fourth as O6.h_2,
                    fifth as O6.h_2,
                    composer,
                    flags,
                )
            }

            else -> {
                // Reached by kind 4 and any other value not matched above.
                val flags = r_2.S(changed or 1)
                FloatingMenuList.FloatingMenuList(
                    first as List<WelnevoButtonItem>,
                    second as MActivityObserver,
                    third as O7.c_2,
                    fourth as O7.f_2,
                    fifth as MutableState<Any?>,
                    composer,
                    flags,
                )
            }
        }
    }
}
