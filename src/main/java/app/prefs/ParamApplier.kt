package app.prefs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.SemanticsProperties

/**
 * Stateless: every call marks the receiver as a selectable group.
 */
object ParamApplier : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.set(SemanticsProperties.SelectableGroup, Unit)
    }
}
