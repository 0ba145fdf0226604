/*
 * Lists chargers as rows in a list view. Each row shows the station's alternative name, or its
 * plain name when that is empty, and sends taps through a ClickDispatcher. The chargers list is
 * both what getCount, getItem and getView read and the ArrayAdapter's own backing list, so calling
 * clear and addAll on the adapter changes it. Filtering goes through StationFilter, and switching
 * filtering off reloads the full list.
 */
package app.chargers.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import app.card.options.ClickDispatcher
import app.card.options.StationFilter
import app.voucher.nav.FragmentComponent
import com.welnevo.xmartplace.R
import logging.LoggerHolder
import com.welnevo.xmartplace.ui.screen.fichapunto.model.NearChargerItem as Charger

class ChargerAdapter(
    context: Context,
    @JvmField val layoutInflater: LayoutInflater,
    @JvmField val chargers: ArrayList<Charger>,
    onItemClickListener: FragmentComponent,
) : ArrayAdapter<Any>(context, R.layout.itemview_driver_modal_item, chargers as List<Any>) {
    /**
     * The FragmentComponent passed in is kept as a callback that takes one charger.
     */
    @JvmField
    val itemClickListener: (Charger) -> Unit = onItemClickListener

    @JvmField
    var filteredChargers: ArrayList<Charger>

    @JvmField
    var filtered: Boolean

    // Setters
    fun setFiltered(filtered: Boolean) {
        LoggerHolder.logger.log(*arrayOfNulls<Any>(0))
        this.filtered = filtered
        if (!filtered) {
            // A copy is taken first because clear() empties the adapter's list, which is this same
            // chargers list. The copy is added back, and then a StationFilter runs with an empty
            // query.
            val allChargers = ArrayList<Any>(chargers)
            clear()
            addAll(allChargers)
            StationFilter(this, 5).filter("")
        }
    }

    // Override methods
    override fun getCount(): Int {
        return chargers.size
    }

    override fun getFilter(): Filter {
        return StationFilter(this, 5)
    }

    override fun getItem(i: Int): Charger {
        return chargers[i]
    }

    /**
     * The row position doubles as the id, so an item's id changes when rows shift.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(
        i: Int,
        view: View?,
        parent: ViewGroup,
    ): View {
        var view: View? = view
        var viewGroup: ViewGroup = parent

        if (view == null) {
            // A row is inflated only when no recycled view is given. Passing false leaves
            // attaching the row to the list itself.
            view = layoutInflater.inflate(R.layout.itemview_driver_modal_item, viewGroup, false)
        }
        if (view != null) {
            val itemData = chargers[i]
            var nameStation = view.findViewById<TextView>(R.id.station_name)
            // The alternative name wins unless it is empty
            val name =
                if (itemData.alternativeName
                        .isEmpty()
                ) itemData.name else itemData.alternativeName
            nameStation?.text = name

            // The listener is set on every bind, so a recycled row dispatches for the charger it
            // now shows.
            val listener = ClickDispatcher(24, this, itemData)
            view.setOnClickListener(listener)
        }
        // Without a row view the parent is handed back
        return if (view != null) view else viewGroup
    }

    init {
        // filteredChargers starts as a copy of all chargers, and the adapter starts in the
        // filtered state.
        this.filteredChargers = ArrayList<Charger>()
        this.filtered = true
        for (charger: Charger in chargers) {
            this.filteredChargers.add(charger)
        }

        this.notifyDataSetInvalidated()
    }
}
