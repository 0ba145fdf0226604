// The rest of StationFilter.kt: its FILTER_TYPE_PLACES (0) parts, line for line as the first commit has them. Nothing in
// src/main/java creates a StationFilter of that type (the charger list, 5, is back in StationFilter.kt with ChargerAdapter), and
// its adapter (PlacesAutoCompleteAdapter) is not in the build yet; they go back into StationFilter's when()s once it comes in.
            // The constraint is ignored here. The current filteredItems are handed back unchanged,
            // and publishResults then resets them to the full list.
            FILTER_TYPE_PLACES -> {
                val results = FilterResults()
                results.values = (source as PlacesAutoCompleteAdapter).filteredItems
                results
            }
            FILTER_TYPE_PLACES -> {
                (source as PlacesAutoCompleteAdapter).apply {
                    filteredItems = items
                    notifyDataSetChanged()
                }
            }
