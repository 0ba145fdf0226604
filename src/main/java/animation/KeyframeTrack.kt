package animation

import android.view.Gravity
import android.view.View
import animation2.FloatMoveItem
import app.animation4.AnimationBuilder
import app.graphics2.ScalarKeyframe

public class KeyframeTrack(private val pleaseAnim: AnimationBuilder) {

    private val fragments: ArrayList<Any> = ArrayList()
    @JvmField internal val keyframes: ArrayList<MovableItem> = ArrayList()
    private val segments: ArrayList<Any> = ArrayList()

    internal fun addKeyframe(value: Float) {
        // Each call appends a new keyframe, so duplicates are kept in call order.
        val kf = ScalarKeyframe(value)
        keyframes.add(kf)
    }

    /** The view goes back to its laid-out place: vertical offset 0. */
    fun originalPosition() = addKeyframe(0f)

    /** The view goes just past its parent's top edge (Gravity.TOP) or bottom edge (any other), from where it is laid out now. */
    fun outOfScreen(gravity: Int) {
        val view = pleaseAnim.targetView
        val parentHeight = (view.parent as? View)?.height ?: view.height
        addKeyframe(if (gravity == Gravity.TOP) -view.bottom.toFloat() else (parentHeight - view.top).toFloat())
    }

    /** The view fades out and is INVISIBLE at the end (alpha 0, animation2.MoveTransition). */
    fun invisible() {
        keyframes.add(FloatMoveItem(0f))
    }
}
