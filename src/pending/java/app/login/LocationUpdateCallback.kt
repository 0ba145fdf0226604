package app.login

import com.google.android.gms.location.LocationResult
import location.LocationCallbackBase

class LocationUpdateCallback : LocationCallbackBase() {
    override fun onLocationResult(locationResult: LocationResult) {
        // The last location is read but the result is discarded.
        locationResult.lastLocation
    }
}
