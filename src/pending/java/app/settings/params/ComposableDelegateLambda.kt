package app.settings.params

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import border.BorderSpec
import kotlin.jvm.internal.Lambda
import lambdas.ComposableBlock
import material.CardColorSet
import material.CardElevationSet
import material.Cards
import milestones.ui.MilestonesScreens
import runtime.ComposeRuntime
import shapes.ShapeSpec

/**
 * Composable lambda for the milestones content ([mode] 0) or a card.
 */
class ComposableDelegateLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField val mode: Int
    @JvmField val modifier: Any?
    @JvmField val state: Any?
    @JvmField val flags: Int
    /**
     * Mode 1 reuses these fields for card colors, border and elevation; fields are typed loosely
     * so both modes fit.
     */
    @JvmField val onChange: Any?
    @JvmField val onValueChange: Any?
    @JvmField val onAction: Any?
    @JvmField val onDismiss: Function<*>?
    @JvmField val changedBits: Int

    /**
     * Milestones constructor: uiState goes in modifier and onSelect in state; changedBits supplies
     * the changed flags.
     */
    constructor(
        uiState: MilestonesUiState?,
        onSelect: Function1<*, *>?,
        flags: Int,
        onChange: Function1<*, *>?,
        onValueChange: Function0<*>?,
        onAction: Function1<*, *>?,
        onDismiss: Function0<*>?,
        changedBits: Int,
    ) : super(2) {
        mode = 0
        modifier = uiState
        state = onSelect
        this.flags = flags
        this.onChange = onChange
        this.onValueChange = onValueChange
        this.onAction = onAction
        this.onDismiss = onDismiss
        this.changedBits = changedBits
    }

    /**
     * Card constructor: fields are repurposed, with content stored in onDismiss and flags
     * supplying the changed flags while changedBits is passed through as the default mask.
     */
    constructor(
        modifier: Modifier?,
        shape: ShapeSpec?,
        colors: CardColorSet?,
        elevation: CardElevationSet?,
        border: BorderSpec?,
        content: ComposableBlock?,
        flags: Int,
        changedBits: Int,
    ) : super(2) {
        mode = 1
        this.modifier = modifier
        state = shape
        onChange = colors
        onAction = elevation
        onValueChange = border
        onDismiss = content
        this.flags = flags
        this.changedBits = changedBits
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when (mode) {
            0 -> {
                // Mode 0 derives changed flags from changedBits, whereas mode 1 uses flags;
                // swapping them would mis-signal recomposition.
                val changed = ComposeRuntime.updateChangedFlags(changedBits or 1)
                val onAction = this.onAction as Function1<*, *>
                val onDismiss = this.onDismiss as Function0<*>
                MilestonesScreens.milestonesContent(
                    modifier as MilestonesUiState, state as Function1<*, *>, flags, onChange as Function1<*, *>,
                    onValueChange as Function0<*>, onAction, onDismiss, composer, changed,
                )
            }
            else -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                val changedBits = this.changedBits
                val content = onDismiss as ComposableBlock
                Cards.card(
                    modifier as Modifier, state as ShapeSpec, onChange as CardColorSet, onAction as CardElevationSet,
                    onValueChange as BorderSpec, content, composer, changed, changedBits,
                )
            }
        }
        return Unit
    }
}
