/*
 * Pairs the location where a nearest station was chosen with that station.
 */
package app.ui.actions

import com.welnevo.xmartplace.api.models.location.LocationM
import com.welnevo.xmartplace.api.models.stations.StationPoint

data class StationMinDistanceCache(
    val location: LocationM,
    val station: StationPoint
)
