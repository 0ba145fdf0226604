package animation

import app.animation4.AnimationBuilder
import app.graphics2.ScalarKeyframe

public class KeyframeTrack(pleaseAnim: AnimationBuilder) {

    private val fragments: ArrayList<Any> = ArrayList()
    @JvmField internal val keyframes: ArrayList<MovableItem> = ArrayList()
    private val segments: ArrayList<Any> = ArrayList()

    internal fun addKeyframe(value: Float) {
        // Each call appends a new keyframe, so duplicates are kept in call order.
        val kf = ScalarKeyframe(value)
        keyframes.add(kf)
    }

    /** The view goes back to its laid-out place. */
    fun originalPosition() {
        keyframes.add(PositionKeyframe(null))
    }

    /** The view goes just past its parent's edge on the [gravity] side (Gravity.TOP or BOTTOM). */
    fun outOfScreen(gravity: Int) {
        keyframes.add(PositionKeyframe(gravity))
    }

    /** The view fades out and is INVISIBLE at the end (alpha 0, animation2.MoveTransition). */
    fun invisible() {
        addKeyframe(0f)
    }
}
