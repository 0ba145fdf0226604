/*
 * Shows cookie consent entries as switch cards in a RecyclerView. Two delegated lists drive it:
 * assigning items redraws the whole list, while assigning _cookiesActivated reports the merged
 * visible selection through onCookiesChanged. Bound switches hand their toggles to
 * CookieCheckedListener along with this adapter.
 */
package cookies

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.CardLayoutBinding
import app.dialog.hideView
import app.dialog.showView
import listeners.CookieCheckedListener

class CookiesAdapter : RecyclerView.Adapter<CookiesViewHolder>() {

    var onCookiesChanged: (List<CookiesConditionsItem>) -> Unit = NoOpListConsumer.NO_OP_CONSUMER
    private val itemsDelegate = CookieListObserver(emptyList(), this, 0)
    internal var items: List<CookiesConditionsItem> by itemsDelegate

    fun getVisibleItems(): List<CookiesConditionsItem> {
        // Non-revocable items come first, then activated ones; distinct drops an activated entry
        // equal in every field to a fixed one, so fixed [A] plus activated [A, B] gives [A, B].
        return (items.filter { cookie -> !cookie.revocable } + _cookiesActivated).distinct()
    }

    private val cookiesActivatedDelegate = CookieListObserver(emptyList(), this, 1)
    var _cookiesActivated: List<CookiesConditionsItem> by cookiesActivatedDelegate

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CookiesViewHolder, position: Int) {
        val item = items[position]
        val cardBinding = CardLayoutBinding.bind(holder.itemView)

        cardBinding.tvMoreInfo.hideView()
        cardBinding.tvSubTitle.showView()

        cardBinding.switchCookie.apply {
            // The listener is cleared before isChecked is set, so restoring a recycled card's
            // state does not fire the previous item's listener.
            setOnCheckedChangeListener(null)
            isChecked = item.checked

            if (!item.revocable) {
                isChecked = true
                isEnabled = false
                isClickable = false
            } else {
                isEnabled = true
                isClickable = true
            }

            setOnCheckedChangeListener(
                CookieCheckedListener(
                    holder.adapter,
                    item,
                    1,
                ),
            )
        }

        cardBinding.tvTitle.text = item.title
        cardBinding.tvSubTitle.text = item.subtitle
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CookiesViewHolder {
        return CookiesViewHolder(this, parent)
    }
}
