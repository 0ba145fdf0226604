package app.ui2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView

/** The soft keyboard's height and visibility, read from the window's visible frame, and the scroll that keeps a form above it. */
object KeyboardUtils {

    /** The part of [root] hidden below the window's visible frame. */
    fun keyboardHeight(root: View): Int {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        return (root.rootView.height - visible.bottom).coerceAtLeast(0)
    }

    /** Visible when more than 15% of the screen is covered. */
    fun isKeyboardVisible(root: View): Boolean = keyboardHeight(root) > root.rootView.height * 0.15

    /** Pads [container] by the keyboard's height and scrolls to the focused field. */
    fun scrollOnKeyboard(container: ViewGroup, scrollView: NestedScrollView, keyboardHeight: Int) {
        container.setPadding(container.paddingLeft, container.paddingTop, container.paddingRight, keyboardHeight)
        container.findFocus()?.let { focused -> scrollView.post { scrollView.smoothScrollTo(0, focused.bottom) } }
    }
}
