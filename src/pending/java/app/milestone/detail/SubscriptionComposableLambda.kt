/*
 * Replays one of several composable calls with arguments captured earlier. A constructor packs the
 * arguments into four untyped slots plus a kind code, and invoke casts the slots back and calls
 * the composable chosen by that code. Each secondary constructor fixes its own kind and slot
 * order, so the order used to store values must match the order in which the matching branch reads
 * them. The stored changed flags are reused on every invocation, and the int argument of invoke is
 * ignored.
 */
package app.milestone.detail

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList.SubscriptionsListViewModel
import components.ClickableContent
import composable.ComposableContent
import content.DetailStateContent
import detail.SubscriptionDetailCallback
import events.SubscriptionDetailAction
import handlers.ClickHandler
import layout.ControllerContent
import layout.LayoutContent
import layout.LayoutController
import layout.LayoutSlot
import layout.LayoutSpec
import layout.LayoutState
import app.subscription.ui.SubscriptionItem
import navigation.Navigator
import runtime.updateChangedFlags
import screens.SubscriptionAddPayMethodScreen
import app.ui2.SubscriptionDetailScreen
import screens.SubscriptionItemCard
import app.ui2.SubscriptionsListScreen
import state.ContentState
import style.CardStyle
import style.ControlStyle

/**
 * Restart lambda shared by several composables; [kind] selects which one is invoked again
 * with the stored arguments.
 */
class SubscriptionComposableLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val changed: Int,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 3 stores subscription in firstArg, callback in secondArg, action in thirdArg and model
     * in fourthArg, and branch 3 reads them back in this constructor's parameter order.
     */
    constructor(
        detailCallback: SubscriptionDetailCallback,
        detailAction: SubscriptionDetailAction,
        subscription: Subscription,
        model: SubscriptionDetailViewModel,
        changed: Int
    ) : this(subscription, detailCallback, detailAction, model, changed, 3)

    /**
     * Kind 1 puts model in firstArg, function1 in secondArg, function in thirdArg and navigator in
     * fourthArg, which branch 1 unpacks as model, navigator, function, function1.
     */
    constructor(
        model: SubscriptionAddPayMethodViewModel,
        navigator: Navigator,
        function: Function0<*>,
        function1: Function1<*, *>,
        changed: Int
    ) : this(model, function1, function, navigator, changed, 1)

    /**
     * Kind 4 puts the second Function1 in fourthArg and the Function0 in thirdArg, so branch 4
     * passes model, function, function1, function2 in constructor order.
     */
    constructor(
        model: SubscriptionsListViewModel,
        function: Function1<*, *>,
        function1: Function1<*, *>,
        function2: Function0<*>,
        changed: Int
    ) : this(model, function, function2, function1, changed, 4)

    /**
     * Kind 5 stores modifier first and the click handler third, and branch 5 restores the
     * handler-first order.
     */
    constructor(
        clickHandler: ClickHandler,
        modifier: Modifier,
        contentState: ContentState,
        function: Function2<*, *, *>,
        changed: Int
    ) : this(modifier, contentState, clickHandler, function, changed, 5)

    /**
     * Kind 7 has no explicit branch: the else branch handles it, putting controller, function,
     * style and content back in constructor order.
     */
    constructor(
        controller: LayoutController,
        function: Function0<*>,
        style: ControlStyle,
        content: ComposableContent,
        changed: Int
    ) : this(controller, style, function, content, changed, 7)

    /**
     * Casts to class types throw ClassCastException at once if a slot holds another type, but
     * casts to function types check only the arity, so wrong parameter types surface only when the
     * lambda is called.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Composer, p2: Int) {
        // Kinds 0, 2 and 6 have no secondary constructor and are reachable only through the
        // primary constructor, and any kind outside 0 to 6, not just 7, falls to the else branch.
        when (kind) {
            // Every branch sets bit 0 of the stored changed value before passing it through
            // updateChangedFlags; for example, changed 4 becomes 5 before that call.
            0 -> DetailStateContent(
                firstArg as DetailState,
                secondArg as (Any?) -> Unit,
                thirdArg as () -> Unit,
                fourthArg as () -> Unit,
                p1,
                updateChangedFlags(changed or 1)
            )
            // Here the navigator sits in fourthArg and the Function1 in secondArg, unlike the
            // parameter order of the call.
            1 -> SubscriptionAddPayMethodScreen(
                firstArg as SubscriptionAddPayMethodViewModel,
                fourthArg as Navigator,
                thirdArg as () -> Unit,
                secondArg as (Any?) -> Unit,
                p1,
                updateChangedFlags(changed or 1)
            )
            // The stored slots already match this call's order one to one.
            2 -> SubscriptionItemCard(
                firstArg as SubscriptionItem,
                secondArg as Modifier,
                thirdArg as () -> Unit,
                fourthArg as CardStyle,
                p1,
                updateChangedFlags(changed or 1)
            )
            3 -> SubscriptionDetailScreen(
                secondArg as SubscriptionDetailCallback,
                thirdArg as SubscriptionDetailAction,
                firstArg as Subscription,
                fourthArg as SubscriptionDetailViewModel,
                p1,
                updateChangedFlags(changed or 1)
            )
            4 -> SubscriptionsListScreen(
                firstArg as SubscriptionsListViewModel,
                secondArg as (Any?) -> Unit,
                fourthArg as (Any?) -> Unit,
                thirdArg as () -> Unit,
                p1,
                updateChangedFlags(changed or 1)
            )
            5 -> ClickableContent(
                thirdArg as ClickHandler,
                firstArg as Modifier,
                secondArg as ContentState,
                fourthArg as (Any?, Any?) -> Unit,
                p1,
                updateChangedFlags(changed or 1)
            )
            // As with branch 2, the slots map to this call in order, with the ComposableContent in
            // fourthArg.
            6 -> LayoutContent(
                firstArg as LayoutSpec,
                secondArg as LayoutState,
                thirdArg as LayoutSlot,
                fourthArg as ComposableContent,
                p1,
                updateChangedFlags(changed or 1)
            )
            else -> ControllerContent(
                firstArg as LayoutController,
                thirdArg as () -> Unit,
                secondArg as ControlStyle,
                fourthArg as ComposableContent,
                p1,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
