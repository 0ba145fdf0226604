/*
 * Backs a dropdown list of CardInfo entries. getCount and getItem read filteredItems, which starts
 * out as the constructor's items list. getView inflates item_payment_method rows, keeps their
 * three views in a PaymentMethodViewHolder stored as the row's tag, and fills the title and
 * subtitle from the entry. Filtering is handed to a StationFilter in places mode, which later sets
 * filteredItems and calls notifyDataSetChanged.
 */
package app.card.options

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import androidx.annotation.LayoutRes
import com.welnevo.xmartplace.R
import app.args.PlacesSuccessHandler

class PlacesAutoCompleteAdapter(
    contex: Context,
    val items: ArrayList<CardInfo>,
    listener: PlacesSuccessHandler,
) : ArrayAdapter<CardInfo>(contex, R.layout.item_payment_method, items),
    Filterable {

    private val context: Context

    @LayoutRes
    val layoutRes: Int
    val onItemClick: (Any?) -> Any?

    var filteredItems: ArrayList<CardInfo>

    init {
        this.context = contex
        this.layoutRes = R.layout.item_payment_method
        this.onItemClick = listener
        // filteredItems starts as the same list object as items, not a copy, so until the filter
        // sets it both names see the same changes.
        this.filteredItems = items
    }

    override fun getCount(): Int = filteredItems.size

    override fun getItem(position: Int): CardInfo? = filteredItems[position]

    /**
     * Ids are plain positions, so an id names a different entry whenever the list contents shift.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: PaymentMethodViewHolder
        var view: View?

        if (convertView == null) {
            view = View.inflate(context, layoutRes, null)
            holder = PaymentMethodViewHolder(view)
            holder.titleView = view.findViewById(R.id.tvTitle)
            holder.subtitleView = view.findViewById(R.id.tvSubTitle)
            holder.container = view.findViewById(R.id.llContent)
            // Storing the holder as the tag lets a recycled convertView skip the findViewById
            // lookups in the else branch.
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as PaymentMethodViewHolder
        }

        val cardInfo = items[position]
        holder.titleView.text = cardInfo.name
        holder.subtitleView.text = cardInfo.details
        // A new listener is set on every bind because a recycled row still carries the one set for
        // the entry it showed before.
        holder.container.setOnClickListener(ClickDispatcher(1, this, cardInfo))

        return view
    }

    override fun getFilter(): Filter {
        return StationFilter(this, StationFilter.FILTER_TYPE_PLACES)
    }
}
