/*
 * Picks the composable that renders a Setting state: kind 0 uses ShowMilestones and any other kind
 * uses ShowMilestonesSplit, each given the same state, index and onAction.
 */
package app.settings.params

import androidx.compose.runtime.Composable
import milestones.ui.ShowMilestones
import milestones.ui.ShowMilestonesSplit

class StateScreenContent(
    private val state: Setting,
    private val index: Int,
    private val onAction: (Any?) -> Unit,
    private val changedFlags: Int,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> ShowMilestones(state, index, onAction)

            else -> ShowMilestonesSplit(state, index, onAction)
        }
    }
}
