/*
 * Receives location results from the Play services location client and reads each result's most
 * recent location.
 */
package app.login

import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationCallback

class LocationUpdateCallback : LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        locationResult.lastLocation
    }
}
