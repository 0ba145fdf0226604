/*
 * Changes which search panels are visible when a search field gains or loses focus, with the field
 * chosen by mode. Modes 0 and 1 react only to gaining focus. Both bring up the recent-searches
 * list and open the sheet in state 1. They differ in the firstLoad value they set and in whether
 * the position row is revealed while stations are loading or while they are not. Any other mode
 * switches between favourites and stations as focus is gained and lost.
 */
package app.charger

import android.view.View
import app.dialog.hideView
import app.dialog.showView
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment

class GalneBexFocusListener(
    private val fragment: GalneBexFragment,
    private val mode: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                if (hasFocus) {
                    val binding = fragment.binding

                    fragment.firstLoad = true

                    // Showing the position row also clears initialized, so this happens at most
                    // once until initialized is set again.
                    if (fragment.initialized && fragment.loadingStations) {
                        fragment.initialized = false
                        showView(binding.llMyPotition)
                    }

                    hideView(binding.rvPlaces)
                    showView(binding.llBusReciente)
                    fragment.updateRecentList()
                    showView(binding.llPlaces)
                    showView(binding.llLista)
                    fragment.setSheetState(1)
                }
            }

            1 -> {
                if (hasFocus) {
                    val binding = fragment.binding

                    fragment.firstLoad = false

                    if (fragment.initialized && !fragment.loadingStations) {
                        fragment.initialized = false
                        showView(binding.llMyPotition)
                    }

                    hideView(binding.rvPlaces)
                    showView(binding.llBusReciente)
                    fragment.updateRecentList()
                    showView(binding.llPlaces)
                    showView(binding.llLista)
                    fragment.setSheetState(1)
                }
            }

            else -> {
                val binding = fragment.binding
                if (hasFocus) {
                    showView(binding.llLista)
                    hideView(binding.llEstaciones)
                    showView(binding.llFavoritos)
                    hideView(binding.llMyPotition)
                    fragment.setSheetState(1)
                } else {
                    showView(binding.llEstaciones)
                    showView(binding.ivCloseList)
                    hideView(binding.llFavoritos)
                    hideView(binding.llPlaces)
                }
            }
        }
    }
}
