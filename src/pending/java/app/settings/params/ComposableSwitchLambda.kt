/*
 * Replays one composable call chosen by caseIndex, using three untyped captured slots whose
 * meaning changes from case to case. Three constructors fix caseIndex at 0, 8 or 9 with typed
 * arguments, and a fourth takes caseIndex directly. invoke then casts items and onSelect to
 * whatever the chosen callee needs. In most cases p2 is read but ignored, and selectedIndex is
 * reused as the changed-flags seed with its lowest bit set, so 4 becomes 5 and 5 stays 5. Case 0
 * instead builds one tab per label, each with a remembered click handler.
 */
package app.settings.params

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import cardmodels.CardModel
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import common.ButtonAction
import itemactions.ItemAction
import kotlin.jvm.internal.Lambda
import lambdas.ComposableBlock
import lambdas.ComposableBlocks
import lazylayout.ItemProvider
import material.Tabs
import helpers.TextStyleProvider
import app.subscription2.SubscriptionOpenAction
import platform.HostView
import rowmodels.RowModel
import runtime.ComposeRuntime
import runtime.LocalValue
import runtime.SlotComposer
import runtime.Slots
import screens.ActionButton
import screens.ActionRow
import screens.ItemsSection
import screens.StateContent
import screens.SubscriptionCards
import screens.SubscriptionHeader
import screens.SubscriptionRows
import app.ui2.SubscriptionSummary
import screens.SwitchSelector
import snapshots.StateList
import statemodels.ScreenState
import text.RichText
import text.TextAppearance
import textlayout.InlineContent
import widgets.DialogButtons

/**
 * Composable lambda whose body is picked by [caseIndex]; case 0 emits one tab per label in [items].
 */
class ComposableSwitchLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Any value without its own case, such as 18 or -1, falls to the
     * action-button branch.
     */
    @JvmField val caseIndex: Int
    /**
     * Holds a label list in case 0, an ItemProvider in case 8 and an inline-children list in case
     * 9. Other cases keep a model, modifier, state, local value or block here.
     */
    @JvmField val items: Any?
    @JvmField val selectedIndex: Int
    /**
     * Holds a callback, action or content lambda in most cases, but a Subscription in case 5 and a
     * RichText in case 9, so it is read only through the cast for the current case.
     */
    @JvmField val onSelect: Any?

    constructor(selectedIndex: Int, tag: Int, items: List<*>?, onSelect: Function1<*, *>?) : super(2) {
        // Case 0 needs items to be a list of String labels; a non-String entry makes the per-item
        // cast throw during composition.
        caseIndex = 0
        this.items = items
        this.selectedIndex = selectedIndex
        this.onSelect = onSelect
    }

    /**
     * In case 8, selectedIndex becomes the index given to ItemProvider.item, and onSelect is
     * passed along untouched.
     */
    constructor(selectedIndex: Int, items: ItemProvider?, onSelect: Any?) : super(2) {
        caseIndex = 8
        this.items = items
        this.selectedIndex = selectedIndex
        this.onSelect = onSelect
    }

    /**
     * Case 9 takes the RichText first but stores it in onSelect, matching the order in which
     * invoke passes it to inlineChildren.
     */
    constructor(onSelect: RichText?, items: List<*>?, selectedIndex: Int) : super(2) {
        caseIndex = 9
        this.onSelect = onSelect
        this.items = items
        this.selectedIndex = selectedIndex
    }

    /**
     * Used for every case without a typed constructor. caseIndex is not range-checked here.
     */
    constructor(items: Any?, onSelect: Any?, selectedIndex: Int, caseIndex: Int) : super(2) {
        this.caseIndex = caseIndex
        this.items = items
        this.onSelect = onSelect
        this.selectedIndex = selectedIndex
    }

    /**
     * p1 is always the composer; p2 carries changed flags but is consulted only in cases 0 and 8.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // Skip when nothing changed and the composer allows skipping.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).isSkipping()) {
                    (composer as SlotComposer).skipToGroupEnd()
                } else {
                    (items as List<*>).forEachIndexed { index, item ->
                        val label = item as String
                        // Only the entry whose position equals selectedIndex is selected. For
                        // example, labels A, B, C with selectedIndex 1 select just B, and -1 or an
                        // index past the end selects none.
                        val isSelected = selectedIndex == index
                        val slotComposer = composer as SlotComposer
                        slotComposer.startReplaceableGroup(511388516)
                        val select = onSelect as Function1<*, *>
                        val selectChanged = slotComposer.changed(select)
                        // Kotlin's Boolean or does not short-circuit, so both changed checks run
                        // on every pass and the composer sees the same sequence of checks each
                        // time.
                        val keysChanged = slotComposer.changed(index) or selectChanged
                        var onClick = slotComposer.rememberedValue()
                        // This tab's click wrapper is rebuilt only when its index or onSelect
                        // changed, or nothing was stored yet; otherwise the remembered
                        // IndexClickLambda is reused.
                        if (keysChanged || onClick === Slots.EMPTY) {
                            onClick = IndexClickLambda(index, select)
                            slotComposer.updateRememberedValue(onClick)
                        }
                        // Each tab opens and closes its own group within one loop step, so a
                        // remembered handler stays paired with its position.
                        slotComposer.endGroup(false)
                        // The tab content is a composable block around IndexedLabelLambda, which
                        // gets the tab's index, selectedIndex and the label.
                        Tabs.tab(
                            isSelected, onClick as Function0<*>, null, false,
                            ComposableBlocks.composableBlock(slotComposer, 726725906, IndexedLabelLambda(index, selectedIndex, label)),
                            null, 0L, 0L, null, slotComposer, 24576,
                        )
                    }
                }
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                // items is the item's text and onSelect its one-argument callback.
                SwitchSelector.switchSelectorItem(items as String, onSelect as Function1<*, *>, composer, changed)
            }
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                val action = onSelect as SubscriptionOpenAction
                // items is the card model and onSelect the open action; case 3 does the same with
                // a row model.
                SubscriptionCards.subscriptionCard(items as CardModel, action, composer, changed)
            }
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                val action = onSelect as SubscriptionOpenAction
                SubscriptionRows.subscriptionRow(items as RowModel, action, composer, changed)
            }
            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                // Case 4 needs an ItemAction here rather than the SubscriptionOpenAction used by
                // cases 2 and 3.
                val action = onSelect as ItemAction
                SubscriptionSummary.subscriptionItem(items as Subscription, action, composer, changed)
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                // The order flips here: items holds the Modifier and onSelect the Subscription.
                SubscriptionHeader.subscriptionHeader(items as Modifier, onSelect as Subscription, composer, changed)
            }
            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                // items must be the HostView, and onSelect the two-argument content that runs with
                // the locals provided.
                AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals(
                    items as HostView, onSelect as Function2<*, *, *>, composer, changed,
                )
            }
            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                ActionRow.actionRow(items as Modifier, onSelect as Function1<*, *>, composer, changed)
            }
            8 -> {
                val composer = p1 as Composer
                // Case 8 is the only branch besides case 0 that may skip, using the same mask
                // test.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as SlotComposer).isSkipping()) {
                    (composer as SlotComposer).skipToGroupEnd()
                } else {
                    (items as ItemProvider).item(selectedIndex, onSelect, composer, 64)
                }
            }
            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                InlineContent.inlineChildren(onSelect as RichText, items as List<*>, composer, changed)
            }
            10 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                val icon = onSelect as Function2<*, *, *>
                // items is the tab-layout block and onSelect the two-argument icon content.
                Tabs.tabLayout(items as ComposableBlock, icon, composer, changed)
            }
            11 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                TextStyleProvider.provide(items as TextAppearance, onSelect as Function2<*, *, *>, composer, changed)
            }
            12 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val values = items as Array<LocalValue>
                // The array is copied first, so the callee gets its own array and never the
                // captured one.
                val copied = values.copyOf()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                ComposeRuntime.provideValues(copied, onSelect as Function2<*, *, *>, composer, changed)
            }
            13 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                ComposeRuntime.provideValue(items as LocalValue, onSelect as Function2<*, *, *>, composer, changed)
            }
            14 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                DialogButtons.dialogButtons(items as ButtonAction, onSelect as ButtonAction, composer, changed)
            }
            15 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Here the lowest bit is set after updateChangedFlags rather than before it, so a
                // result of 4 becomes 5.
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex) or 1
                (items as ComposableBlock).invokeWithArg(onSelect, composer, changed)
            }
            16 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                // onSelect must be a Collection here, passed to itemsSection alongside the
                // StateList.
                val extra = onSelect as Collection<*>
                ItemsSection.itemsSection(items as StateList, extra, composer, changed)
            }
            17 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                // onSelect is the no-argument callback given to stateContent together with the
                // ScreenState.
                StateContent.stateContent(items as ScreenState, onSelect as Function0<*>, composer, changed)
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changed = ComposeRuntime.updateChangedFlags(selectedIndex or 1)
                val action = onSelect as Function0<*>
                // items is the button's modifier and onSelect its no-argument click action.
                ActionButton.actionButton(items as Modifier, action, composer, changed)
            }
        }
        // Every branch returns Unit; nothing from the callee is passed back.
        return Unit
    }
}
