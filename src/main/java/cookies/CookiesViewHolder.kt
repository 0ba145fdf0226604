/*
 * Holds one inflated card_layout view, not attached to the parent because RecyclerView attaches
 * it, plus the owning adapter for the switch listener.
 */
package cookies

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welnevo.xmartplace.R
import databinding.CardLayoutBinding
import app.dialog.layoutInflater as layoutInflaterFrom

class CookiesViewHolder(
    val adapter: CookiesAdapter,
    itemView: ViewGroup
) : RecyclerView.ViewHolder(CardLayoutBinding.bind(itemView.context.layoutInflaterFrom().inflate(R.layout.card_layout, itemView, false)).root)
