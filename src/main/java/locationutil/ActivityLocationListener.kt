/*
 * Turns each GPS fix into a LocationM and writes it to the shared SessionManager2 session, so its
 * four location fields hold the same latest fix.
 */
package locationutil

import android.app.Activity
import android.location.Location
import android.location.LocationListener
import app.ui2.SessionManager2
import com.welnevo.xmartplace.api.models.location.LocationM

/** Keeps the session's last known location as the GPS reports it. */
class ActivityLocationListener(private val activity: Activity, private val kind: Int) : LocationListener {
    override fun onLocationChanged(location: Location) {
        val session = SessionManager2.getInstance()
        // Coordinates become strings and the accuracy in metres is cut to a whole number, so 12.8
        // gives 12.
        session.lastLocation = LocationM(kind, location.latitude.toString(), location.longitude.toString(), location.accuracy.toInt())
        session.deviceLocation = session.lastLocation
        session.currentLocation = session.lastLocation
        session.location = session.lastLocation
    }
}
