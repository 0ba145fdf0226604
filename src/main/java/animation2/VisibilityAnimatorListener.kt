package animation2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import animation.MovableItem

/**
 * Animator listener that toggles the visibility of the [MoveTransition]'s view.
 *
 *  - [mode] 0: the view is made INVISIBLE when the animation ends.
 *  - [mode] 1 and 2: the view is made VISIBLE when the animation starts.
 *  - Any other case falls back to the default [AnimatorListenerAdapter] behaviour.
 */
class VisibilityAnimatorListener(
    val owner: MoveTransition?,    // owning MoveTransition ref
    list: ArrayList<Animator>?, // not stored
    val mode: Int,                 // animation phase
) : AnimatorListenerAdapter() {
    /**
     * Never assigned in this class; the constructor's list argument is dropped rather than copied
     * here.
     */
    var items: List<MovableItem>? = null

    override fun onAnimationEnd(animation: Animator) {
        when (mode) {
            // Mode 0 hides the view only after the animation finishes, so it stays visible for the
            // whole run; a null owner throws here.
            0 -> (owner!!.view as View).visibility = View.INVISIBLE
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (mode) {
            // Modes 1 and 2 both reveal the view at the start so the animation is seen from its
            // first frame.
            1 -> (owner!!.view as View).visibility = View.VISIBLE
            2 -> (owner!!.view as View).visibility = View.VISIBLE
            else -> super.onAnimationStart(animation)
        }
    }
}
