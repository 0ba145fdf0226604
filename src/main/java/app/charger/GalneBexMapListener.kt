/*
 * Clears the fragment's searchText when a task fails, and on a map tap dismisses the keyboard,
 * clears the selected marker, removes text filtering from the station adapters that fit the
 * current mode, and sets label5's hint. All work runs in the fragment's scope and reads its mode
 * flags.
 */
package app.charger

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import app.dialog.hideKeyboard
import app.card.options.StationFilter

class GalneBexMapListener(
    private val fragment: GalneBexFragment
) : OnFailureListener, GoogleMap.OnMapClickListener {

    override fun onFailure(exception: Exception): Unit = with(fragment) {
        searchText = ""
    }

    override fun onMapClick(latLng: LatLng): Unit = with(fragment) {
        hideKeyboard(binding.edtBuscar)
        binding.edtBuscar.clearFocus()
        resetSelectedMarker()
        // Clear any active list filtering
        if (routeMode) {
            dieselRouteAdapter?.let { StationFilter(it, 2).filter("") }
            rechargeRouteAdapter?.let { StationFilter(it, 4).filter("") }
        }
        if (rechargeMode) {
            rechargeAdapter?.let { StationFilter(it, 3).filter("") }
        } else {
            dieselAdapter?.let { StationFilter(it, 1).filter("") }
        }
        if (showAllStations) resetFilter(false)
        // Later assignments win: with routeMode and placeSelected both true the label ends as
        // text_place_search, and text_look_another_station is used only when both are false.
        if (routeMode) binding.label5.setText(getString(R.string.text_add_stop))
        if (placeSelected) binding.label5.setText(getString(R.string.text_place_search))
        if (!routeMode && !placeSelected) binding.label5.setText(getString(R.string.text_look_another_station))
    }
}
