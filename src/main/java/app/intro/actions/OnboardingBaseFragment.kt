/*
 * Base class for a paged onboarding screen: subclasses supply the pager, the page views, the
 * indicator row and two Compose button slots, and init wires them together. init hides the bottom
 * bar, fills the pager, selects the current page and then listens for page changes. Each page
 * change stores the position and redraws the indicator dots. buildPageViews inflates one page per
 * GenericLayoutData and stores the list in pages, which flowName and OnboardingButtonAction read
 * at currentPosition.
 */
package app.intro.actions

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import app.consumo.CardPagerAdapter
import app.ui.base.AnalyticsHelper
import app.dialog.hideView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity

abstract class OnboardingBaseFragment<V:ViewBinding>:AnalyticsHelper<V>(), ViewPager.OnPageChangeListener {
    /**
     * Index of the page on screen, kept up to date by onPageSelected and used to index pages.
     */
    var currentPosition = 0
    abstract fun finishOnboarding()
    abstract fun getSkipButtonView(): ComposeView
    abstract fun getNextButtonView(): ComposeView
    abstract fun getPageItems(): ArrayList<ConstraintLayout>
    abstract fun getIndicatorLayout(): LinearLayout
    abstract fun getViewPager(): ViewPager
    val pager: ViewPager get() = getViewPager()
    override fun init() {
        (requireActivity() as MActivity).setBottomBarVisible(false)
        pager.setAdapter(CardPagerAdapter(getPageItems()))
        // Keeps every page attached so pager.childCount equals the page count used for the
        // next button.
        pager.setOffscreenPageLimit(getPageItems().size)
        // Called directly before the listener is added, so the dots match the starting page
        // without waiting for a page change.
        onPageSelected(currentPosition)
        pager.addOnPageChangeListener(this)
        // The skip slot passes action 0 and the next slot passes 1; OnboardingButtonAction treats
        // any value other than 0 as next.
        getSkipButtonView().setContent { OnboardingButtonContent(this, 0) }
        getNextButtonView().setContent { OnboardingButtonContent(this, 1) }
    }

    /**
     * Both scroll callbacks are empty and final, so subclasses can react to paging only through
     * onPageSelected.
     */
    final override fun onPageScrollStateChanged(state: Int) {}

    // Remembers the page and redraws one indicator dot per page
    override fun onPageSelected(position: Int) {
        currentPosition = position
        updateIndicators(position)
    }

    open fun updateIndicators(pos: Int) {
        val indicatorLayout = getIndicatorLayout()
        if (indicatorLayout.children.any()) {
            indicatorLayout.removeAllViews()
        }
        // With no adapter the count is 0 and the row stays empty.
        val count = pager.adapter?.count ?: 0
        for (idx in 0 until count) {
            // For example, with three pages and pos 1 the row gets unselected, selected and
            // unselected dots, in that order.
            val dotResId = if (pos == idx) R.layout.indicator_dot_selected else R.layout.indicator_dot_unselected
            LayoutInflater.from(requireContext()).inflate(
                dotResId,
                indicatorLayout,
                true
            )
        }
    }
    /**
     * pages is set inside the mapping lambda, so an empty list leaves pages unchanged; the method
     * must run before flowName or the buttons read pages.
     */
    fun buildPageViews(list: List<GenericLayoutData>): ArrayList<ConstraintLayout> {
        return list.mapTo(ArrayList<ConstraintLayout>(list.size)){ d->
            this.pages = list
            val idImage = d.image
            // Inflated without a parent, so the returned view is the layout root, which is cast to
            // ConstraintLayout at the end.
            val root = layoutInflater.inflate(R.layout.item_onboarding, null, false)
            // Looks up a view of the page layout, failing like a view binding when it is missing
            fun <T : View> requireChild(id: Int): T =
                ViewBindings.findChildViewById<T>(root, id)
                    ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            val imageOnboarding: ImageView = requireChild(R.id.iv_onboarding)
            // This view is only checked for presence; its result is not kept.
            requireChild<LinearLayoutCompat>(R.id.ll_onboarding_text)
            val onBoardingDescriptionUp: TextView = requireChild(R.id.tv_dialog_title)
            val onBoardingDescriptionDown: TextView = requireChild(R.id.tv_onboarding_description_down)
            val onBoardingTitle: TextView = requireChild(R.id.tv_dialog_subtitle)
            imageOnboarding.setImageResource(idImage)
            onBoardingTitle.text = d.title
            onBoardingDescriptionUp.text = d.descriptionUp
            // When there is no second text, that view is hidden instead of left empty.
            d.descriptionDown?.let { text ->
                onBoardingDescriptionDown.text = text
            } ?: hideView(onBoardingDescriptionDown)
            root as ConstraintLayout
        }
    }
    final override fun onPageScrolled(a: Int, b: Float, c: Int) {}
    var pages: List<GenericLayoutData>? = null
    /**
     * Returns "navigation" only when the current page's onBoardingGow is true; when pages is null,
     * the page is missing or the flag is false or null, it returns "onboarding".
     */
    fun flowName():String {
        this.pages?.get(currentPosition)?.let {
            return if (it.onBoardingGow == true) "navigation" else "onboarding"
        }
        return "onboarding"
    }
}
