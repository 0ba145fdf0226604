// The rest of StationFilter.kt: its imports and its FILTER_TYPE_CHARGER_LIST (5, the else branches)
// parts, line for line as the first commit has them. Nothing in MActivity's core or in src/main/java creates a StationFilter of
// these types (the core creates types 1 to 4; type 4 stands as the else branches now), and their adapters (PlacesAutoCompleteAdapter,
// ChargerAdapter, on model.Charger) are not in the build yet; they go back into StationFilter's when()s once those come in.
import app.chargers.model.SearchItem
import app.chargers.ui.ChargerAdapter
import logging.LoggerHolder
            else -> {
                // Every filterType other than 0–4 ends up here, including
                // FILTER_TYPE_CHARGER_LIST. The query is applied only while mAdapter.filtered is
                // true. Otherwise, or when the query is null, the whole filteredChargers list
                // passes through.
                LoggerHolder.logger.log()
                val mAdapter = source as ChargerAdapter
                val filterConstraint = if (mAdapter.filtered) sequence ?: "" else ""
                val results = FilterResults()
                val filterItems = ArrayList<SearchItem>()
                if (filterConstraint == null || filterConstraint.isEmpty()) {
                    filterItems.addAll(mAdapter.filteredChargers)
                } else {
                    val filterPattern = filterConstraint.toString().lowercase(Locale.ROOT)
                    for (it in mAdapter.filteredChargers) {
                        val name = it.name.lowercase(Locale.ROOT)
                        // Only the query is trimmed, not the names. For example, " ion " matches
                        // "Station".
                        if (name.contains(filterPattern.trim())) {
                            filterItems.add(it)
                        }
                    }
                }
                results.values = filterItems
                // Only this branch sets count. The other branches leave it at its default.
                results.count = filterItems.size
                results
            }
            else -> {
                LoggerHolder.logger.log()
                (source as ChargerAdapter).apply {
                    // The adapter's contents are replaced completely, because clear comes before
                    // addAll.
                    clear()
                    addAll(filterResults.values as MutableList<SearchItem>)
                    notifyDataSetInvalidated()
                }
            }
            // Only charger items show their name in the text field. Every other type uses the
            // default Filter conversion.
            FILTER_TYPE_CHARGER_LIST -> (resultValue as SearchItem).name
