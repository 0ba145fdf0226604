/*
 * Builds the pager's adapter from the given items, binds each page's title and image, and links
 * the tab indicator to the pager. Only InfiniteComponentDataItem entries become pages.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.promo2.PromoViewHolder
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem

/**
 * The app's own promotions carousel: pages the items on the pager, one [layoutRes] row each with
 * its title and image, one indicator tab per page; a tap on a page hands its item to [onClick].
 */
class PromoCarousel(
    context: Context,
    viewPager: ViewPager2,
    indicator: TabLayout,
    items: List<Any?>,
    layoutRes: Int,
    onClick: (InfiniteComponentDataItem) -> Unit,
) {
    init {
        // Other entries and nulls are dropped, so the page count can be below items.size: three
        // items with one null give two pages.
        val pages = items.filterIsInstance<InfiniteComponentDataItem>()
        viewPager.adapter = object : RecyclerView.Adapter<PromoViewHolder>() {
            override fun getItemCount() = pages.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                PromoViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false), layoutRes, null)

            override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
                val item = pages[position]
                holder.bind(item, onClick)
                holder.itemView.findViewById<TextView>(R.id.promoTitle)?.text = item.title
                // A row layout without promoImage stops binding here, after the title.
                val image = holder.itemView.findViewById<ImageView>(R.id.promoImage) ?: return
                // With no URL, any pending Glide load is cleared so a recycled page does not show
                // an earlier item's image; then a nonzero imageId is shown, or the image is
                // emptied.
                if (item.imageUrl.isNullOrEmpty()) {
                    Glide.with(image).clear(image)
                    item.imageId?.takeIf { it != 0 }?.let { image.setImageResource(it) } ?: image.setImageDrawable(null)
                }
                else Glide.with(image).load(item.imageUrl).into(image)
            }
        }
        // The tab lambda sets nothing, so the tabs are plain indicators. attach comes after the
        // adapter is set because TabLayoutMediator throws when the pager has no adapter.
        TabLayoutMediator(indicator, viewPager) { _, _ -> }.attach()
    }
}
