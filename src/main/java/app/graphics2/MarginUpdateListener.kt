package app.graphics2

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/** Writes an animated margin (px) into the view's layout params: [kind] 0 top, 1 bottom, 2 right, 3 left. */
class MarginUpdateListener(
    private val layoutParams: ViewGroup.MarginLayoutParams,
    private val view: View,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        when (kind) {
            0 -> layoutParams.topMargin = value
            1 -> layoutParams.bottomMargin = value
            2 -> layoutParams.rightMargin = value
            else -> layoutParams.leftMargin = value
        }
        view.layoutParams = layoutParams
    }
}
