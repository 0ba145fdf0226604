package app.prefs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as i_2
import androidx.compose.ui.semantics.SemanticsProperties as p_2

/**
 * Every call marks the receiver as selected or not by the fixed enabled flag.
 */
class BooleanApplier(val enabled: Boolean) : (i_2) -> Unit {
    override fun invoke(p1: i_2) {
        p1.set(p_2.Selected, enabled)
    }
}
