package animation

import builder.AnimationBuilder
import keyframe.ScalarKeyframe

public class KeyframeTrack(pleaseAnim: AnimationBuilder) {

    private val fragments: ArrayList<Any> = ArrayList()
    internal val keyframes: ArrayList<ScalarKeyframe> = ArrayList()
    private val segments: ArrayList<Any> = ArrayList()

    internal fun addKeyframe(value: Float) {
        // Each call appends a new keyframe, so duplicates are kept in call order.
        val kf = ScalarKeyframe(value)
        keyframes.add(kf)
    }
}
