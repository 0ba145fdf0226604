/*
 * Adds one vertical-offset keyframe to the given track, with its value set by the action's kind.
 */
package app.dialog2

import animation.KeyframeTrack

/**
 * The kind fixes the vertical offset keyframe. Kinds 0, 2, 4, 5 and any unknown kind give -1000f;
 * kinds 1, 3 and 6 give 0f.
 */
class DialogAnimationAction(private val kind: Int) : Function1<Any?, Unit> {

    /**
     * Throws unless the argument is a non-null KeyframeTrack.
     */
    override fun invoke(keyframeTrack: Any?) {
        val offsetY = when (kind) {
            0 -> -1000f
            1 -> 0f
            2 -> -1000f
            3 -> 0f
            4 -> -1000f
            5 -> -1000f
            6 -> 0f
            else -> -1000f
        }
        (keyframeTrack as KeyframeTrack).addKeyframe(offsetY)
    }

    /**
     * offsetAbove, offsetAbove2 and offsetReset4 add 0f. The other five add -1000f, and
     * offsetAbove4 reaches that value through the else branch with kind 7.
     */
    companion object {
        val offsetReset = DialogAnimationAction(0)
        val offsetAbove = DialogAnimationAction(1)
        val offsetReset2 = DialogAnimationAction(2)
        val offsetAbove2 = DialogAnimationAction(3)
        val offsetReset3 = DialogAnimationAction(4)
        val offsetAbove3 = DialogAnimationAction(5)
        val offsetReset4 = DialogAnimationAction(6)
        val offsetAbove4 = DialogAnimationAction(7)
    }
}
