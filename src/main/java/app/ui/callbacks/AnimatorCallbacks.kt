/*
 * Bridges animator start and end events to an AnimationBuilder passed as target, keeping its
 * running flag in step and invoking its listener lists with the builder.
 */
package app.ui.callbacks

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.animation4.AnimationBuilder
import java.util.ArrayList


@Suppress("unused", "UNCHECKED_CAST", "RedundantSuppression")
class AnimatorCallbacks(
    val target: Any?,
    val kind: Int,
) : AnimatorListenerAdapter() {

    /**
     * Every kind reaches this branch, so any target must be an AnimationBuilder or the cast throws
     * when the animation ends.
     */
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            else -> {
                super.onAnimationEnd(animation)
                val builder = target as AnimationBuilder
                builder.running.set(false)
                for (function in builder.endListeners as ArrayList<Function1<Any?, Any?>>) {
                    function.invoke(builder)
                }
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            // Only kind 11 touches the builder on start; other kinds just call super.
            11 -> {
                super.onAnimationStart(animation)
                val builder = target as AnimationBuilder
                builder.running.set(true)
                for (function in builder.startListeners as ArrayList<Function1<Any?, Any?>>) {
                    function.invoke(builder)
                }
            }

            else -> super.onAnimationStart(animation)
        }
    }
}
