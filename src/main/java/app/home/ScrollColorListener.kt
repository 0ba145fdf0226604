/*
 * Blends the status bar color from startColor to endColor as the home screen scrolls, using
 * ArgbEvaluator.
 */
package app.home

import android.animation.ArgbEvaluator
import androidx.core.widget.NestedScrollView
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment
import com.welnevo.xmartplace.util.others.BottomFadingScrollView
import kotlin.ranges.coerceIn

class ScrollColorListener(private val scrollView: BottomFadingScrollView, private val evaluator: ArgbEvaluator, private val startColor: Int, private val endColor: Int, private val fragment: HomeFragment) : NestedScrollView.OnScrollChangeListener {

    /**
     * With a child 3000 px tall, a view 1000 px tall and scrollY 500, the fraction is 500 / 2000 =
     * 0.25. Values outside 0 to 1 are clamped.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Fraction of the scrollable range, used to blend the status bar color
        val fraction = (scrollY.toFloat() / (scrollView.getChildAt(0).height - scrollView.height)).coerceIn(0.0f, 1.0f)
        fragment.requireActivity().window.statusBarColor = (evaluator.evaluate(fraction, startColor, endColor) as Int)
    }
}
