package animation

import android.view.Gravity
import android.view.View

/**
 * Where KeyframeTrack.originalPosition() (no [gravity]) or outOfScreen(gravity) puts the view: back in
 * its laid-out place, or just past its parent's top edge (Gravity.TOP) or bottom edge (any other).
 */
class PositionKeyframe(private val gravity: Int?) : MovableItem() {
    fun translationY(view: View): Float = when (gravity) {
        null -> 0f
        Gravity.TOP -> -view.bottom.toFloat()
        else -> (((view.parent as? View)?.height ?: view.height) - view.top).toFloat()
    }
}
