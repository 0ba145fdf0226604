// Rest of AnimationUpdateDispatcher (app/sheet/AnimationUpdateDispatcher.kt), line for line as the first commit has them, with
// the imports they use: its kinds 0 and 2 (Material's BottomSheetBehavior and TextInputLayout through their private
// members) and the PIN view's else branch (reads com.chaos.view.PinView's paint under a name that pinview 1.4.4 does not have). Nothing in
// src/main/java creates those kinds; these lines go back into that class's when when a caller of their kind comes in.
package app.sheet

import android.animation.ValueAnimator
import com.chaos.view.PinView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout

    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val v = animator.animatedValue as Float
                (target as BottomSheetBehavior<*>).i?.o(v)
            }
            2 -> {
                (target as TextInputLayout).w1.k(animator.animatedValue as Float)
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
