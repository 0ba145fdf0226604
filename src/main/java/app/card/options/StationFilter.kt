/*
 * One Filter class serves several adapters and picks its behaviour from filterType.
 * performFiltering, which Android's Filter runs on a worker thread, casts source to the adapter
 * type for that mode and builds a FilterResults. publishResults, run on the UI thread, casts
 * source again and stores the result in that adapter before notifying it. Station modes match the
 * query against ID, name or address, the fallback mode matches charger names, and places mode
 * hands back the adapter's current list. The filterType given to the constructor must agree with
 * the real class of source, or the casts throw ClassCastException.
 */
package app.card.options

import android.widget.Filter
import android.widget.Filterable
import app.pathing.StationListAdapter
import app.pathing.StationListAdapter2
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import java.util.Locale
import app.chargers.ui.ChargerAdapter
import com.welnevo.xmartplace.ui.screen.fichapunto.model.NearChargerItem as SearchItem
import logging.LoggerHolder

/**
 * source is kept only as Filterable and cast inside each branch, so one instance works for exactly
 * one adapter kind.
 */
class StationFilter(val source: Filterable, val filterType: Int) : Filter() {

    override fun performFiltering(sequence: CharSequence?): FilterResults {
        return when (filterType) {
            FILTER_TYPE_PLACES -> {
                val results = FilterResults()
                // Places mode does not look at the query and returns whatever filteredItems holds
                // now; publishResults below does not read these values.
                results.values = (source as PlacesAutoCompleteAdapter).filteredItems
                results
            }
            FILTER_TYPE_MAIN_SEARCH -> {
                // Kotlin's toString on a null sequence gives the text "null", not an empty string,
                // so a null query goes down the matching path.
                val cs = sequence.toString()
                val mediaSearchFiltered = ArrayList<Any>()
                val msAdapter = source as StationListAdapter
                // An empty query skips the loop, and results.values falls back to msAdapter.items
                // itself.
                if (cs.isEmpty()) {
                } else {
                    for (it in msAdapter.items as ArrayList<StationDieselPointM>) {
                        // A station matches when its ID equals the whole query, or when its name
                        // or full address contains the query ignoring case. Lowercasing uses
                        // Locale.ROOT so the result does not depend on the device language, and a
                        // null name counts as no match. Example: the query "Sol" matches the name
                        // "North Sol Station" but matches the ID only if the ID is exactly "Sol".
                        if (it.stationID.equals(cs) ||
                            (it.stationPointName?.lowercase(Locale.ROOT)?.contains(cs.lowercase(Locale.ROOT)) ?: false) ||
                            (it.stationAddress.fullAddress.lowercase(Locale.ROOT).contains(cs.lowercase(Locale.ROOT)))
                        ) {
                            mediaSearchFiltered.add(it)
                        }
                    }
                    // filterItems is written only in publishResults on the UI thread.
                }
                val results = FilterResults()
                results.values = if (cs.isEmpty()) msAdapter.items else mediaSearchFiltered
                results
            }
            FILTER_TYPE_MAIN_SEARCH_MEDIA -> {
                val cs = sequence.toString()
                val mediaSearchFiltered = ArrayList<Any>()
                // Same matching as the main search, but the items come from a StationListAdapter2.
                val msAdapter = source as StationListAdapter2
                if (cs.isEmpty()) {
                } else {
                    for (it in msAdapter.items as ArrayList<StationDieselPointM>) {
                        if (it.stationID.equals(cs) ||
                            (it.stationPointName?.lowercase(Locale.ROOT)?.contains(cs.lowercase(Locale.ROOT)) ?: false) ||
                            (it.stationAddress.fullAddress.lowercase(Locale.ROOT).contains(cs.lowercase(Locale.ROOT)))
                        ) {
                            mediaSearchFiltered.add(it)
                        }
                    }
                    // filterItems is written only in publishResults on the UI thread.
                }
                val results = FilterResults()
                results.values = if (cs.isEmpty()) msAdapter.items else mediaSearchFiltered
                results
            }
            FILTER_TYPE_MAIN_SEARCH_RECHARGE -> {
                val cs = sequence.toString()
                val mediaSearchFiltered = ArrayList<Any>()
                val msAdapter = source as StationListAdapter
                if (cs.isEmpty()) {
                } else {
                    // Recharge modes read items as StationRechargePointM, whose address is
                    // nullable text rather than an object with fullAddress, so a missing address
                    // just fails that test.
                    for (it in msAdapter.items as ArrayList<StationRechargePointM>) {
                        if (it.stationId.equals(cs) ||
                            (it.stationPointName?.lowercase(Locale.ROOT)?.contains(cs.lowercase(Locale.ROOT)) ?: false) ||
                            (it.stationAddress?.lowercase(Locale.ROOT)?.contains(cs.lowercase(Locale.ROOT)) ?: false)
                        ) {
                            mediaSearchFiltered.add(it)
                        }
                    }
                    // filterItems is written only in publishResults on the UI thread.
                }
                val results = FilterResults()
                results.values = if (cs.isEmpty()) msAdapter.items else mediaSearchFiltered
                results
            }
            FILTER_TYPE_MAIN_SEARCH_RECHARGE_MEDIA -> {
                val cs = sequence.toString()
                val mediaSearchFiltered = ArrayList<Any>()
                // Recharge matching as above, with items taken from a StationListAdapter2.
                val msAdapter = source as StationListAdapter2
                if (cs.isEmpty()) {
                } else {
                    for (it in msAdapter.items as ArrayList<StationRechargePointM>) {
                        if (it.stationId.equals(cs) ||
                            (it.stationPointName?.lowercase(Locale.ROOT)?.contains(cs.lowercase(Locale.ROOT)) ?: false) ||
                            (it.stationAddress?.lowercase(Locale.ROOT)?.contains(cs.lowercase(Locale.ROOT)) ?: false)
                        ) {
                            mediaSearchFiltered.add(it)
                        }
                    }
                    // filterItems is written only in publishResults on the UI thread.
                }
                val results = FilterResults()
                results.values = if (cs.isEmpty()) msAdapter.items else mediaSearchFiltered
                results
            }
            else -> {
                LoggerHolder.logger.log()
                val mAdapter = source as ChargerAdapter
                // The query is applied only when the adapter's filtered flag is set. Otherwise it
                // becomes empty and every entry of filteredChargers is returned, and a null
                // sequence also becomes empty.
                val filterConstraint = if (mAdapter.filtered) sequence ?: "" else ""
                val results = FilterResults()
                val filterItems = ArrayList<SearchItem>()
                if (filterConstraint == null || filterConstraint.isEmpty()) {
                    filterItems.addAll(mAdapter.filteredChargers)
                } else {
                    val filterPattern = filterConstraint.toString().lowercase(Locale.ROOT)
                    for (it in mAdapter.filteredChargers) {
                        val name = it.name.lowercase(Locale.ROOT)
                        // The pattern is trimmed but the name is not. Example: " fast " becomes
                        // "fast" and matches "Fastcharge A", lowercased to "fastcharge a".
                        if (name.contains(filterPattern.trim())) {
                            filterItems.add(it)
                        }
                    }
                }
                results.values = filterItems
                // Only this branch sets count; the other branches leave it at FilterResults'
                // default.
                results.count = filterItems.size
                results
            }
        }
    }

    override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults) {
        when (filterType) {
            FILTER_TYPE_PLACES -> {
                (source as PlacesAutoCompleteAdapter).apply {
                    // Places mode ignores filterResults and points filteredItems back at the full
                    // items list.
                    filteredItems = items
                    notifyDataSetChanged()
                }
            }
            FILTER_TYPE_MAIN_SEARCH -> {
                (source as StationListAdapter).apply {
                    // For an empty query the value is msAdapter.items itself, so afterwards
                    // filterItems and items are the same list object.
                    filterItems = filterResults.values as ArrayList<Any>
                    notifyDataSetChanged()
                }
            }
            FILTER_TYPE_MAIN_SEARCH_MEDIA -> {
                (source as StationListAdapter2).apply {
                    filterItems = filterResults.values as ArrayList<Any>
                    notifyDataSetChanged()
                }
            }
            FILTER_TYPE_MAIN_SEARCH_RECHARGE -> {
                (source as StationListAdapter).apply {
                    filterItems = filterResults.values as ArrayList<Any>
                    notifyDataSetChanged()
                }
            }
            FILTER_TYPE_MAIN_SEARCH_RECHARGE_MEDIA -> {
                (source as StationListAdapter2).apply {
                    filterItems = filterResults.values as ArrayList<Any>
                    notifyDataSetChanged()
                }
            }
            else -> {
                LoggerHolder.logger.log()
                (source as ChargerAdapter).apply {
                    // The charger adapter's own contents are swapped: it is cleared, then refilled
                    // with the filtered SearchItems, then invalidated.
                    clear()
                    addAll(filterResults.values as MutableList<SearchItem>)
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    override fun convertResultToString(resultValue: Any?): CharSequence? =
        when (filterType) {
            // Only the charger list mode turns a chosen SearchItem into its name for the text
            // field. Other modes use Filter's default, which is the value's toString, or an empty
            // string for null.
            FILTER_TYPE_CHARGER_LIST -> (resultValue as SearchItem).name
            else -> super.convertResultToString(resultValue)
        }

    companion object {
        /**
         * filterType values
         */
        const val FILTER_TYPE_PLACES: Int = 0
        const val FILTER_TYPE_MAIN_SEARCH: Int = 1
        const val FILTER_TYPE_MAIN_SEARCH_MEDIA: Int = 2
        const val FILTER_TYPE_MAIN_SEARCH_RECHARGE: Int = 3
        const val FILTER_TYPE_MAIN_SEARCH_RECHARGE_MEDIA: Int = 4

        /**
         * Charger List
         */
        const val FILTER_TYPE_CHARGER_LIST: Int = 5
    }
}
