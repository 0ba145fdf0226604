/*
 * Keeps the search panels and the fragment's route state in step with typing in a search field,
 * with the field chosen by mode. Modes 0 and 1 act on each text change. They show place results
 * and start a search for non-empty text, or show the recent list for empty text. They then clear
 * the route data and either the origin (mode 0) or the destination (mode 1), and after each change
 * they clear the map. Other modes prepare the panels before a change and switch between favourites
 * and search results after it.
 */
package app.charger

import android.text.Editable
import android.text.TextWatcher
import app.dialog.hideView
import app.dialog.showView
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import java.util.ArrayList

class GalneBexSearchWatcher(
    private val fragment: GalneBexFragment,
    private val mode: Int
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        when (mode) {
            0, 1 -> {
                // Clears everything drawn on the map; nothing happens while googleMap is null.
                fragment.googleMap?.clear()
                val binding = fragment.binding
                hideView(binding.llEstaciones)
                showView(binding.llPlaces)
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        when (mode) {
            0, 1 -> {}
            else -> {
                val binding = fragment.binding
                hideView(binding.llBusReciente)
                showView(binding.llLista)
                hideView(binding.llEstaciones)
                showView(binding.llPlaces)
                showView(binding.rvPlaces)
                hideView(binding.llMyPotition)
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        when (mode) {
            0 -> {
                val binding = fragment.binding
                showView(binding.llLista)
                val text = sequence.toString()

                // As in the focus listener, showing the position row clears initialized, so it is
                // shown at most once until initialized is set again.
                if (fragment.initialized && fragment.loadingStations) {
                    fragment.initialized = false
                    showView(binding.llMyPotition)
                }

                fragment.setSheetState(1)

                if (text.isNotEmpty()) {
                    hideView(binding.llBusReciente)
                    showView(binding.rvPlaces)
                    GalneBexFragment.searchPlaces(fragment, text)
                } else {
                    hideView(binding.rvPlaces)
                    showView(binding.llBusReciente)
                    fragment.updateRecentList()
                }

                // Route data is reset on every change, empty text included, so any edit discards
                // the current route and origin.
                fragment.originLatLng = null
                fragment.rechargeRouteStations = ArrayList()
                fragment.routeResults = ArrayList()
                fragment.firstLoad = true
                fragment.routeFinalized = true
                fragment.currentRoute = null
            }
            1 -> {
                val binding = fragment.binding
                showView(binding.llLista)

                val text = sequence.toString()

                if (fragment.initialized && !fragment.loadingStations) {
                    fragment.initialized = false
                    showView(binding.llMyPotition)
                }

                fragment.setSheetState(1)

                if (text.isNotEmpty()) {
                    hideView(binding.llBusReciente)
                    GalneBexFragment.searchPlaces(fragment, text)
                    showView(binding.rvPlaces)
                } else {
                    hideView(binding.rvPlaces)
                    showView(binding.llBusReciente)
                    fragment.updateRecentList()
                }

                // Mode 1 resets the destination instead of the origin and leaves firstLoad false.
                fragment.destinationLatLng = null
                fragment.rechargeRouteStations = ArrayList()
                fragment.routeResults = ArrayList()
                fragment.firstLoad = false
                fragment.routeFinalized = true
                fragment.currentRoute = null
            }
            else -> {
                val text = sequence.toString()
                // An empty or null field brings back the favourites; any text hides them, clears
                // userLocation and starts a search.
                if (sequence.isNullOrEmpty()) {
                    val binding = fragment.binding
                    showView(binding.llFavoritos)
                    hideView(binding.llPlaces)
                } else {
                    val binding = fragment.binding
                    showView(binding.llPlaces)
                    hideView(binding.llFavoritos)
                    fragment.setSheetState(1)
                    fragment.userLocation = null
                    GalneBexFragment.searchPlaces(fragment, text)
                }
            }
        }
    }

    private fun ignoreBeforeChange(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}

    private fun ignoreOnChange(i: Int, i1: Int, i2: Int, sequence: CharSequence?) {}

    private fun ignoreAfterChange(editable: Editable?) {}
}
