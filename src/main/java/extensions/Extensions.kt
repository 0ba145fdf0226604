package extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.dialog.openLink

object Extensions {
    /** The fragment's nav controller, or null when it sits in no NavHostFragment. */
    @JvmStatic
    fun findNavControllerOrNull(fragment: Fragment): NavController? =
        try {
            NavHostFragment.findNavController(fragment)
        } catch (e: IllegalStateException) {
            null
        }

    /** Opens [url] in the app the user picks (CallbackDispatcher kind 19, the partner detail's link). */
    @JvmStatic
    fun openLink(context: android.content.Context, url: String) = context.openLink(url)
}

/**
 * Keeps the field in view above [container] (the screen's bottom button) when the keyboard shrinks
 * [scrollView]: the content scrolls up by as much as the view lost.
 */
fun linkViewToScrollContainer(scrollView: android.widget.ScrollView, container: android.view.View) {
    scrollView.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        if (bottom < oldBottom) scrollView.post { scrollView.smoothScrollBy(0, oldBottom - bottom + container.height) }
    }
}

/** Adds [onBack] as a back-press callback that lasts while [owner] is alive. */
fun androidx.activity.OnBackPressedDispatcher.addBackPressedCallback(owner: androidx.lifecycle.LifecycleOwner, onBack: () -> Unit) =
    addCallback(owner, object : androidx.activity.OnBackPressedCallback(true) { override fun handleOnBackPressed() = onBack() })

/** [value] rounded half up to [decimals] places (the consumption screen's litres and kWh). */
fun roundDecimals(decimals: Int, value: Double): Double =
    java.math.BigDecimal.valueOf(value).setScale(decimals, java.math.RoundingMode.HALF_UP).toDouble()

/** One dot in [indicator] per page of this pager, the current page's darker; redrawn as pages and adapters change. */
fun androidx.viewpager.widget.ViewPager.setupPagerIndicator(indicator: android.widget.LinearLayout) {
    val draw = {
        indicator.removeAllViews()
        val size = (8 * resources.displayMetrics.density).toInt()
        for (i in 0 until (adapter?.count ?: 0)) {
            indicator.addView(android.view.View(context).apply {
                setBackgroundColor(if (i == currentItem) 0xFF0B5CAD.toInt() else 0xFFC9D3DE.toInt())
                layoutParams = android.widget.LinearLayout.LayoutParams(size, size).apply { setMargins(size / 2, size, size / 2, size) }
            })
        }
    }
    addOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = draw()
    })
    addOnAdapterChangeListener { _, _, _ -> draw() }
    draw()
}
