// Stand-in for the view-animation DSL the app ships under the package names `animation` and `app.ui2` (no
// registry serves it), written from the app's calls: please(duration) { animate(view) { ... } }, then start(),
// with an extra start delay and actions run when the animation ends. Views move by translation and fade.
package animation

import android.view.Gravity
import android.view.View

class AnimationBuilder(private val duration: Long) {
    /** Added to the start delay, in milliseconds. */
    var additionalDelay: Long = 0L

    /** Run once, in order, when every view has reached its target; each gets this animation. */
    val endActions = ArrayList<(AnimationBuilder) -> Unit>()

    private val targets = ArrayList<Pair<View, Target.() -> Unit>>()

    fun animate(view: View, block: Target.() -> Unit) {
        targets.add(view to block)
    }

    fun start() {
        var left = targets.size
        if (left == 0) { endActions.forEach { it(this) }; return }
        for ((view, block) in targets) {
            val target = Target(view).apply(block)
            view.animate().translationX(target.x).translationY(target.y).alpha(target.alpha)
                .setStartDelay(additionalDelay).setDuration(duration)
                .withEndAction { if (--left == 0) endActions.toList().forEach { it(this) } }
                .start()
        }
    }

    /** Where one view goes: back to its laid-out place, or just past the edge of its parent. */
    class Target(private val view: View) {
        var x = view.translationX
        var y = view.translationY
        var alpha = view.alpha

        fun originalPosition() { x = 0f; y = 0f }

        /** Fades the view out where it stands. */
        fun invisible() { alpha = 0f }

        fun outOfScreen(gravity: Int) {
            val parent = view.parent as? View
            when (gravity) {
                Gravity.BOTTOM -> y = ((parent?.height ?: view.height) - view.top).toFloat()
                Gravity.TOP -> y = -view.bottom.toFloat()
                Gravity.START, Gravity.LEFT -> x = -view.right.toFloat()
                else -> x = ((parent?.width ?: view.width) - view.left).toFloat()
            }
        }
    }
}
