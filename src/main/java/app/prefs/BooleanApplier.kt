package app.prefs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties

/**
 * Every call marks the receiver as selected or not by the fixed enabled flag.
 */
class BooleanApplier(val enabled: Boolean) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.set(SemanticsProperties.Selected, enabled)
    }
}
