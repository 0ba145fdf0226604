package app.settings.params

import androidx.compose.runtime.Composer
import milestones.ui.ShowMilestones
import milestones.ui.ShowMilestonesSplit

/**
 * Both kinds forward the same state, index and callback; kind only chooses the single or split
 * milestone screen.
 */
class StateScreenContent(
    private val state: Setting,
    private val index: Int,
    private val onAction: (Any?) -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Setting the low bit of changedFlags before updating them marks this call as a
                // forced recomposition of the wrapped screen.
                val i = ComposeHelpers.updateChangedFlags(changedFlags or 1)
                ShowMilestones(state, index, onAction, composer, i)
            }

            else -> {
                val i = ComposeHelpers.updateChangedFlags(changedFlags or 1)
                ShowMilestonesSplit(state, index, onAction, composer, i)
            }
        }
    }
}
