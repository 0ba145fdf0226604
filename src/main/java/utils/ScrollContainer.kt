package utils

import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Keeps [scrollView]'s content in view above this bottom container (the screen's button) when the
 * keyboard shrinks the screen: the content scrolls up by as much as the view lost.
 */
fun View.request(scrollView: NestedScrollView) {
    val container = this
    scrollView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        if (bottom < oldBottom) scrollView.post { scrollView.smoothScrollBy(0, oldBottom - bottom + container.height) }
    }
}
