/*
 * Scrolls the form only when keyboard visibility changes, comparing each global layout pass
 * against the last state kept in a shared BooleanRef.
 */
package app.forms

import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView
import app.ui2.KeyboardUtils
import kotlin.jvm.internal.Ref

class ScrollOnKeyboardListener(
    private val root: ViewGroup,
    private val visibilityState: Ref.BooleanRef,
    private val container: ViewGroup,
    private val scrollView: NestedScrollView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val isVisible = KeyboardUtils.isKeyboardVisible(root)

        // Global layout fires often, so acting only on a change stops the view from scrolling on
        // every pass; the ref keeps the state between calls.
        if (isVisible != visibilityState.element) {
            val keyboardHeight = KeyboardUtils.keyboardHeight(root)
            KeyboardUtils.scrollOnKeyboard(container, scrollView, keyboardHeight)
            visibilityState.element = isVisible
        }
    }
}
