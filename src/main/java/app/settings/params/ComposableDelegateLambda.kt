/*
 * Holds the arguments for one of two composable calls and replays them when invoked. Mode 0
 * forwards a milestones UI state and its callbacks to milestonesContent. Mode 1 forwards a
 * modifier, shape, colours, elevation, border and column content to a Material 3 Card. Each
 * constructor fixes the mode and packs its arguments into the shared untyped fields. invoke casts
 * them back using the same slot mapping, so what a field holds depends on the mode.
 */
package app.settings.params

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda
import milestones.ui.milestonesContent
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel

/**
 * Composable lambda for the milestones content ([mode] 0) or a card.
 */
class ComposableDelegateLambda : Lambda<Any?> {
    @JvmField val mode: Int
    /**
     * Holds the MilestonesUiState in mode 0 and the Modifier in mode 1.
     */
    @JvmField val modifier: Any?
    @JvmField val state: Any?
    @JvmField val flags: Int
    @JvmField val onChange: Any?
    @JvmField val onValueChange: Any?
    @JvmField val onAction: Any?
    @JvmField val onDismiss: Function<*>?
    @JvmField val changedBits: Int

    /**
     * In mode 0 the UI state goes into modifier and onSelect into state, while the other callbacks
     * keep fields of their own name.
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
     * In mode 1 the shape goes into state, colors into onChange, elevation into onAction, border
     * into onValueChange and the column content into onDismiss. invoke reads each one back from
     * exactly this field.
     */
    constructor(
        modifier: Modifier?,
        shape: Shape?,
        colors: CardColors?,
        elevation: CardElevation?,
        border: BorderStroke?,
        content: (@Composable ColumnScope.() -> Unit)?,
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

    @Composable
    @Suppress("UNCHECKED_CAST")
    operator fun invoke() {
        when (mode) {
            0 -> {
                // Mode 0 took its changed flags from changedBits, whereas mode 1 from flags.
                val onAction = this.onAction as (Any?) -> Unit
                val onDismiss = this.onDismiss as () -> Unit
                // Arguments go out in constructor order: UI state, onSelect, flags, then the four
                // remaining callbacks.
                milestonesContent(
                    modifier as MilestonesUiState, state as (Int) -> Unit, flags, onChange as (MilestoneDomainModel) -> Unit,
                    onValueChange as () -> Unit, onAction, onDismiss,
                )
            }
            else -> {
                // onDismiss holds the card's column content only in mode 1; in mode 0 it is a
                // plain no-argument callback.
                val content = onDismiss as @Composable ColumnScope.() -> Unit
                // Only the border is cast as nullable, so a null border reaches Card as no border,
                // while a null in any other slot makes its cast throw.
                Card(
                    modifier as Modifier, state as Shape, onChange as CardColors, onAction as CardElevation,
                    onValueChange as BorderStroke?, content,
                )
            }
        }
    }
}
