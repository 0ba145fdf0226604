package app.payment3

import com.welnevo.xmartplace.api.models.stations.StationPoint

/**
 * Holds the station whose details are shown.
 *
 * @property stationInstance is the station as a whole, containing all of the station relevant information.
 */
data class DetailBundle(val stationInstance: StationPoint)
