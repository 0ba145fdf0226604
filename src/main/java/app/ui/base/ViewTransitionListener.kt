/*
 * Animator listener that shows fromView and hides toView when the animation starts, skipping
 * either one when it is null, and calls onEnd when the animation ends. Cancel and repeat do
 * nothing. A cancelled animator still reports its end, so onEnd runs then too.
 */
package app.ui.base

import android.animation.Animator
import android.view.View
import app.dialog.hideView
import app.dialog.showView

class ViewTransitionListener(
    private val fromView: View?,
    private val toView: View?,
    val onEnd: () -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = onEnd()
    override fun onAnimationRepeat(animation: Animator) = Unit
    override fun onAnimationStart(animation: Animator) {
        if (fromView != null) {
            fromView.showView()
        }

        if (toView != null) {
            toView.hideView()
        }
    }
}
