/*
 * Binds a list of RouteM records into card rows of a RecyclerView. Each row inflates the card
 * layout and wraps its container in a RouteViewHolder. It then receives its route, a fixed click
 * handler and the two handlers passed in.
 */
package app.favorites

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.CardLayoutBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.pathing.RouteM

class FavoriteRouteAdapter(
    items: ArrayList<RouteM>,
    favoriteListener: FavoriteActionHandler,
    gpsLocationListener: FavoriteActionHandler
) : RecyclerView.Adapter<RouteViewHolder>() {

    val items: ArrayList<RouteM> = items
    private val listener: (RouteM) -> Unit = RouteClickListener.INSTANCE
    private val favoriteListener: (RouteM) -> Unit = favoriteListener
    private val gpsLocationListener: (RouteM) -> Unit = gpsLocationListener
    /**
     * Refers to the same list object as items, so edits made through items change what
     * getItemCount and onBindViewHolder see.
     */
    private val filterItems: ArrayList<RouteM> = items

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        holder.bind(filterItems[position], listener, favoriteListener, gpsLocationListener)
    }

    override fun getItemCount(): Int {
        return filterItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
        return RouteViewHolder(
            (CardLayoutBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.card_layout, parent, false)
            ).itemContainer)
        )
    }
}
