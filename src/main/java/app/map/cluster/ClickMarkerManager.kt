/*
 * Provides a map marker manager whose click handler passes each clicked marker to clickF.
 */
package app.map.cluster

import app.charger.GalneBexCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.collections.MarkerManager

class ClickMarkerManager(
    map: GoogleMap?,
    private val clickF: GalneBexCallback
) : MarkerManager(map) {

    override fun onMarkerClick(marker: Marker): Boolean {
        clickF(marker) // invoke Kotlin function with the clicked marker
        // Returning false leaves the map's default marker click behaviour in place.
        return false
    }

}
