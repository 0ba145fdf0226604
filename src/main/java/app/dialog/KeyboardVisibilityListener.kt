/*
 * Reports soft keyboard visibility by measuring, on each global layout pass, how far the visible
 * window frame falls short of the root view's height, and calls back only when that state flips.
 */
package app.dialog

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment

// Keyboard visibility listener
class KeyboardVisibilityListener(
    private val rootView: View,
    private val fragment: Fragment,
    private val callback: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var isKeyboardVisible = false

    override fun onGlobalLayout() {
        try {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = rootView.height
            // E.g. root height 2000 and frame bottom 1200 give 800 px hidden; at density 2.75 the
            // threshold is 275 px, so the keyboard counts as visible.
            val keypadHeight = screenHeight - rect.bottom

            // Consider keyboard visible if height difference > 100dp
            val threshold = (100 * fragment.requireContext().resources.displayMetrics.density + 0.5f).toInt()
            val keyboardVisible = keypadHeight > threshold

            // The state starts false, so a hidden keyboard is never reported first.
            if (keyboardVisible != isKeyboardVisible) {
                isKeyboardVisible = keyboardVisible
                callback(keyboardVisible)
            }
        } catch (e: Exception) {
            // Ignored, e.g. when the fragment is not attached
        }
    }
}
