package app.prefs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as i_2
import androidx.compose.ui.semantics.SemanticsProperties as p_2

/**
 * Stateless: every call marks the receiver as a selectable group.
 */
object ParamApplier : (i_2) -> Unit {
    override fun invoke(p1: i_2) {
        p1.set(p_2.SelectableGroup, Unit)
    }
}
