/*
 * Serves pages that are already built instead of inflating them. instantiateItem adds the stored
 * view to the container and returns that same view as the page key, so isViewFromObject compares
 * identity and destroyItem only detaches the view. kind only selects the cast: 2 is a plain View
 * that also gets a one-shot pre-draw action, 0 is PayMethodCardView, 1 is PumpSectionView and any
 * other value is AllianceCardView.
 */
package app.consumo

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.viewpager.widget.PagerAdapter
import widget.ViewAction
import payment.method.view.PayMethodCardView
import app.alliance.card.AllianceCardView
import pump.view.PumpSectionView

/** Pager adapter whose pages are prebuilt views; [kind] tells which view type the items are. */
class CardPagerAdapter : PagerAdapter {
    val kind: Int
    val items: List<*>

    constructor(items: ArrayList<*>, kind: Int) : super() {
        this.kind = kind
        this.items = items
    }

    /**
     * This constructor fixes kind at 2, the plain-View case.
     */
    constructor(items: List<*>) : super() {
        this.kind = 2
        this.items = items
    }

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return when (kind) {
            2 -> {
                val v = items[position] as View
                // The tag records the page position on the view itself.
                v.tag = position
                // The ViewAction runs once, just before the view's next draw, and then the
                // listener removes itself.
                OneShotPreDrawListener.add(v, ViewAction(v, 2))
                container.addView(v)
                v
            }
            0 -> {
                val v = items[position] as PayMethodCardView
                v.tag = position
                container.addView(v)
                v
            }
            1 -> {
                val v = items[position] as PumpSectionView
                v.tag = position
                container.addView(v)
                v
            }
            else -> {
                // Items of another type than the one kind expects fail here with a
                // ClassCastException.
                val v = items[position] as AllianceCardView
                v.tag = position
                container.addView(v)
                v
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The view stays in items, so the same instance is added back if the page is instantiated
        // again.
        container.removeView(obj as View)
    }
}
