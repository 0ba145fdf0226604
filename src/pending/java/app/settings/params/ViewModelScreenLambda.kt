/*
 * Replays one composable call chosen by mode, from three untyped captured slots plus a flags
 * value. The three constructors differ in argument order and in the declared type of some slots,
 * and each stores into viewModel, onClick and onResult. A slot's real type is therefore fixed by
 * the mode that later reads it. invoke takes the composer from p1, reads but ignores p2, and in
 * most branches passes flags with its lowest bit set through updateChangedFlags to the callee.
 */
package app.settings.params

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestonesList.MilestonesListViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.SubscriptionStatus
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.SubscriptionCancelViewModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.pay.SubscriptionPayViewModel
import common.BaseViewModel
import dialogprops.DialogOptions
import dialogs.Dialogs
import dismissactions.DismissAction
import hosts.HostState
import kotlin.jvm.internal.Lambda
import lambdas.ComposableBlock
import app.settings.params.LazyItemContent
import lazystate.LazyStateHolder
import measure.Layouts
import measure.MeasureRules
import measure.SubcompositionState
import milestones.ui.MilestonesScreens
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import node.LayoutOwner
import platform.CommonLocals
import platform.LinkHandler
import runtime.ComposeRuntime
import saveable.StateHolder
import saveable.StateHolderImpl
import screens.BackStackLocals
import app.ui2.SubscriptionCancelScreen
import app.ui2.SubscriptionPayScreen
import app.ui2.SubscriptionSummary
import statusactions.StatusAction
import widgets.HostedContent

/**
 * Composable lambda over three captured values, picked by [mode]: screens with a view model
 * as well as layout, dialog and state-holder content.
 */
class ViewModelScreenLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 11 have their own branch; anything else, negatives included, goes to the
     * back-stack branch.
     */
    @JvmField val mode: Int
    /**
     * Only modes 0 to 2 keep a view model here. Other modes store a status action, modifier,
     * layout or subcomposition state, owner, host, holder, dialog options, block or back stack
     * entry.
     */
    @JvmField val viewModel: Any?
    @JvmField val onClick: Any?
    @JvmField val onResult: Any?
    @JvmField val flags: Int

    /**
     * Stores the NavController in onClick, which is where modes 1 and 2 read it back.
     */
    constructor(
        viewModel: BaseViewModel?,
        navController: NavController?,
        onResult: Function1<*, *>?,
        flags: Int,
        mode: Int,
    ) : super(2) {
        this.mode = mode
        this.viewModel = viewModel
        onClick = navController
        this.onResult = onResult
        this.flags = flags
    }

    /**
     * Each argument lands in the field with the same name.
     */
    constructor(viewModel: Any?, onResult: Any?, onClick: Any?, flags: Int, mode: Int) : super(2) {
        this.mode = mode
        this.viewModel = viewModel
        this.onResult = onResult
        this.onClick = onClick
        this.flags = flags
    }

    /**
     * Puts the click callback first, matching modes 0 and 3, which read onClick as a no-argument
     * function.
     */
    constructor(onClick: Function0<*>?, viewModel: Any?, onResult: Any?, flags: Int, mode: Int) : super(2) {
        this.mode = mode
        this.onClick = onClick
        this.viewModel = viewModel
        this.onResult = onResult
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A p1 that is not a Composer, or a p2 that is not a Number, fails here before any branch
        // runs.
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when (mode) {
            0 -> {
                // A flags value of 0 gives a seed of 1 and 4 gives 5; odd flags pass through
                // unchanged.
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                val onClick = this.onClick as Function0<*>
                // Passes the view model, then the result callback, then the click callback.
                MilestonesScreens.milestonesListScreen(
                    viewModel as MilestonesListViewModel, onResult as Function1<*, *>, onClick, composer, changed,
                )
            }
            1 -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                val onResult = this.onResult as Function1<*, *>
                // Modes 1 and 2 share one shape: view model, the NavController taken from onClick,
                // then the result callback.
                SubscriptionCancelScreen.subscriptionCancelRoute(
                    viewModel as SubscriptionCancelViewModel, onClick as NavController, onResult, composer, changed,
                )
            }
            2 -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                val onResult = this.onResult as Function1<*, *>
                SubscriptionPayScreen.subscriptionPayRoute(
                    viewModel as SubscriptionPayViewModel, onClick as NavController, onResult, composer, changed,
                )
            }
            3 -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                // Arguments go out reordered: the click callback first, then the status action
                // held in viewModel and the status held in onResult.
                SubscriptionSummary.statusButtons(
                    onClick as Function0<*>, viewModel as StatusAction, onResult as SubscriptionStatus, composer, changed,
                )
            }
            4 -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                // onResult carries the content block and onClick the measure rules, both passed
                // after the modifier.
                Layouts.layout(viewModel as Modifier, onResult as ComposableBlock, onClick as MeasureRules, composer, changed)
            }
            5 -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                val content = onClick as Function2<*, *, *>
                // Here onResult is the Modifier and onClick the content, the reverse of mode 4.
                Layouts.subcomposeLayout(viewModel as SubcompositionState, onResult as Modifier, content, composer, changed)
            }
            6 -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                val handler = onResult as LinkHandler
                val content = onClick as Function2<*, *, *>
                // The layout owner comes from viewModel, the link handler from onResult and the
                // content from onClick.
                CommonLocals.provideCommonLocals(viewModel as LayoutOwner, handler, content, composer, changed)
            }
            7 -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                val itemContent = onResult as LazyItemContent
                val subcomposition = onClick as SubcompositionState
                // Passes the host state, the lazy item content from onResult and the
                // subcomposition state from onClick.
                HostedContent.hostedContent(viewModel as HostState, itemContent, subcomposition, composer, changed)
            }
            8 -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                val holder = viewModel as LazyStateHolder
                val content = onClick as ComposableBlock
                // onResult goes unchanged into provideState ahead of the content block; mode 11
                // does the same with a StateHolderImpl.
                holder.provideState(onResult, content, composer, changed)
            }
            9 -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                val onDismiss = onClick as DismissAction
                val content = onResult as ComposableBlock
                // The dismiss action comes from onClick and the dialog options from viewModel,
                // passed first and second.
                Dialogs.dialog(onDismiss, viewModel as DialogOptions, content, composer, changed)
            }
            10 -> {
                // The lowest bit is set after updateChangedFlags here, not before it.
                val changed = ComposeRuntime.updateChangedFlags(flags) or 1
                // The block receives onResult and then onClick as its two arguments.
                val first = onResult
                val second = onClick
                (viewModel as ComposableBlock).invokeWithArgs(first, second, composer, changed)
            }
            11 -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                val holder = viewModel as StateHolderImpl
                val content = onClick as ComposableBlock
                holder.provideState(onResult, content, composer, changed)
            }
            else -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                // viewModel must be a NavBackStackEntry and onResult a StateHolder, or the casts
                // throw.
                val entry = viewModel as NavBackStackEntry
                val content = onClick as ComposableBlock
                BackStackLocals.provideLocals(entry, onResult as StateHolder, content, composer, changed)
            }
        }
        return Unit
    }
}
