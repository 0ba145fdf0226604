package app.sheet

import android.animation.ValueAnimator
import android.view.View
import animation.PositionAnimationCalc
import com.chaos.view.PinView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout

/**
 * Forwards animated values to [target]; [kind] selects how the target is updated.
 */
class AnimationUpdateDispatcher(val target: Any, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The kind picks the cast, so a target of the wrong type throws ClassCastException.
     */
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val v = animator.animatedValue as Float
                (target as BottomSheetBehavior<*>).i?.o(v)
            }
            1 -> {
                (target as TabLayout).scrollTo(animator.animatedValue as Int, 0)
            }
            2 -> {
                (target as TextInputLayout).w1.k(animator.animatedValue as Float)
            }
            3 -> {
                ((target as PositionAnimationCalc).view as View).cameraDistance = animator.animatedValue as Float
            }
            else -> {
                // Every kind outside 0 to 3 lands here; v scales size and alpha, e.g. v = 0.5
                // gives half the text size and alpha 127.
                val v = animator.animatedValue as Float
                val pin = target as PinView
                pin.q.setTextSize(pin.textSize * v)
                pin.q.setAlpha((255f * v).toInt())
                // Only the paint changed, so a redraw is queued explicitly.
                pin.postInvalidate()
            }
        }
    }
}
