/*
 * Lets one listener class drive different targets: on each animation frame it reads the animator's
 * current value and applies it according to kind.
 */
package app.sheet

import android.animation.ValueAnimator
import android.view.View
import animation.PositionAnimationCalc
import com.google.android.material.tabs.TabLayout

/**
 * Forwards animated values to [target]; [kind] selects how the target is updated.
 */
class AnimationUpdateDispatcher(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Kind 1 needs Int values and kind 3 needs Float values; any other kind ignores updates.
        when (kind) {
            1 -> {
                (target as TabLayout).scrollTo(animator.animatedValue as Int, 0)
            }
            3 -> {
                ((target as PositionAnimationCalc).view as View).translationY = animator.animatedValue as Float
            }
        }
    }
}
