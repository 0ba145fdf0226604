/*
 * Opens navigation outside the app. navigateRoute builds a Google Maps directions link itself,
 * while the other two methods hand coordinates or a LocationM to app.dialog extension functions on
 * the activity.
 */
package app.utils

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.dialog.openNavigationTo
import app.dialog.openNavigationToCoordinates
import com.google.android.gms.maps.model.LatLng
import com.welnevo.xmartplace.api.models.location.LocationM

/** Hands a station, a place or a saved route over to the navigation app. */
object XmartUtils {

    /** Directions from origin to destination through the points, in the order given. */
    @JvmStatic
    fun navigateRoute(activity: FragmentActivity, origin: LatLng, destination: LatLng, points: List<LatLng>) {
        // Points (1.0,2.0) and (3.0,4.0) give waypoints "1.0,2.0|3.0,4.0" before encoding, kept in
        // list order. appendQueryParameter percent-encodes each value.
        val uri = Uri.parse("https://www.google.com/maps/dir/").buildUpon()
            .appendQueryParameter("api", "1")
            .appendQueryParameter("origin", "${origin.latitude},${origin.longitude}")
            .appendQueryParameter("destination", "${destination.latitude},${destination.longitude}")
            .appendQueryParameter("waypoints", points.joinToString("|") { "${it.latitude},${it.longitude}" })
            .appendQueryParameter("travelmode", "driving")
            .build()
        // The chooser lets the user pick the handling app, and ?.let starts it only when
        // createChooser returns non-null.
        Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), null)?.let { activity.startActivity(it) }
    }

    @JvmStatic
    fun navigateToCoordinates(activity: FragmentActivity, latitude: Double, longitude: Double) =
        activity.openNavigationToCoordinates(latitude, longitude)

    @JvmStatic
    fun navigateToLocation(activity: FragmentActivity, location: LocationM?) = activity.openNavigationTo(location)
}
