package widget

import android.view.View

/**
 * One-shot action run on a pager page just before it is first drawn (CardPagerAdapter, kind 2:
 * the onboarding pages): the page is laid out again at the size the pager gave it.
 */
class ViewAction(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.requestLayout()
    }
}
