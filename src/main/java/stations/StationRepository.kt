package stations

import android.location.Location
import app.ui2.SessionManager2
import com.welnevo.xmartplace.api.models.stations.StationPoint

/** The stations the session holds (diesel and recharge lists), searched by distance from the user. */
class StationRepository(private val kind: Int) {

    /** The station of the list nearest to the user's last location; null without a location or stations. */
    fun findNearest(stations: List<*>): Found {
        val here = SessionManager2.getInstance().lastLocation ?: return Found(null)
        val from = Location("user").apply {
            latitude = here.lat.toDouble()
            longitude = here.lon.toDouble()
        }
        val nearest = stations.filterIsInstance<StationPoint>().filter { it.latLng != null }.minByOrNull {
            val to = Location("station").apply {
                latitude = it.latLng.latitude
                longitude = it.latLng.longitude
            }
            from.distanceTo(to)
        }
        return Found(nearest)
    }

    /** Hands the nearest diesel and recharge stations of the session on to onLoaded, after onStart. */
    fun request(onStart: () -> Unit, onLoaded: (Any?) -> Unit, onError: (Any?) -> Unit) {
        onStart()
        try {
            val session = SessionManager2.getInstance()
            onLoaded(Pair(findNearest(session.dieselStations).result(), findNearest(session.rechargeStations).result()))
        } catch (e: RuntimeException) {
            onError(e)
        }
    }

    class Found(private val station: StationPoint?) {
        fun result(): Any? = station
    }
}
