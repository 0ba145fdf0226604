/*
 * Handles platform location updates by storing each accepted fix as the session's last location
 * and then refreshing the screen that owns the listener. For the nearby-charger fragment, it acts
 * only while the fragment is visible: it hides the GPS overlay and reloads stations. For the main
 * activity, a mocked fix in mode 1 stops updates and shows an error instead of being stored.
 * Otherwise the fix is also saved to preferences, and the home fragment shows its nearest station
 * when it is the current destination. Disabling the provider only clears the fragment's loading
 * indicator; the other callbacks do nothing.
 */
package app.charger

import android.location.Location
import android.location.LocationListener
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import app.dialog.hideView
import app.dialog.logMessage
import app.ui.base.AnalyticsNoOpAction
import app.ui2.SessionManager2
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.location.LocationM
import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexFragment
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment
import logging.LoggerHolder
import writer.AppPreferences
import java.util.Locale

/**
 * Routes location callbacks by type: 0 drives a GalneBexFragment, any other value an
 * MActivity. A target of the wrong class makes the cast throw.
 */
class GpsLocationListener (val target: Any, val type:Int): LocationListener {

    override fun onLocationChanged(location: Location) {

        when (type) {
            0-> {
                target as GalneBexFragment
                if (target.isVisible) {
                    // Coordinates are kept as strings and accuracy is truncated, so 12.7 becomes
                    // 12.
                    val mlocation = LocationM(
                        1,
                        location.latitude.toString(),
                        location.longitude.toString(),
                        location.accuracy.toInt()
                    )
                    // GalneBexLoader reads this value and falls back to fixed coordinates while it
                    // is null.
                    SessionManager2.getInstance().lastLocation = mlocation
                    target.hideLoading()

                    val layoutLoading = target.binding.rlGps
                    layoutLoading.hideView()
                    // refreshLocation(false) runs only when the fragment set the flag; clearing it
                    // right after keeps later fixes from repeating the refresh.
                    if (target.resumeNeedsLocation) {
                        target.refreshLocation(false)
                    }
                    target.resumeNeedsLocation = false
                    target.loadStations()
                }
            }
            else-> {
                target as MActivity

                val mlocation = LocationM(1, location.latitude.toString(), location.longitude.toString(), location.accuracy.toInt())
                // isMock exists from API 31 (S) onward; older versions use the deprecated
                // isFromMockProvider.
                val isMocked = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) location.isMock else location.isFromMockProvider
                // A mocked fix in mode 1 is never stored: updates stop and an error is shown.
                if (isMocked && AppPreferences.instance.getMode() ==1 ) {
                    if (target.locationManager != null) {
                        target.locationManager!!.removeUpdates(this)
                    }
                    target.showErrorCodes(Error("100000001","",""), AnalyticsNoOpAction.UNIT_ONE)
                } else {
                    logMessage(LoggerHolder, "depuro", "location ACTUALIZADA")
                    // The fix is saved as JSON in preferences under last_location_gps, as well as
                    // in the session.
                    AppPreferences.instance.putString("last_location_gps", AppPreferences.gson.toJson(mlocation))
                    SessionManager2.getInstance().lastLocation= mlocation
                    // If there is no current destination, or it is not a fragment destination, the
                    // result is null and the home refresh is skipped.
                    val lastDestination =
                        runCatching {
                            ((target as MActivity).navController.currentDestination as FragmentNavigator.Destination).className.lowercase(Locale.ROOT)
                        }.getOrNull()
                    lastDestination?.let { className ->
                        if (className == HomeFragment::class.java.canonicalName?.lowercase(Locale.ROOT)) {
                            try {
                                // Assumes the first fragment is the nav host and its first child
                                // is the home fragment; a wrong cast or missing index is caught
                                // and printed.
                                val navHostFragment = target.supportFragmentManager.fragments[0] as Fragment
                                val fm = navHostFragment.childFragmentManager
                                val hf = fm.fragments[0] as HomeFragment
                                if (!hf.isDetached) {
                                    hf.showNearestStation()
                                    MActivity.checkUserSession(target, hf)
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()

                            }
                        }
                    }
                }
                // Runs after both the rejected and the accepted path.
                target.onLocationUpdated()
                target.hideLoading()

            }
        }
    }

    override fun onProviderEnabled(provider: String) {
        when (type) {
            0 -> {
            }
            else -> {
            }
        }
    }

    @Deprecated("")
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        when (type) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onProviderDisabled(provider: String) {
        when (type) {
            0 -> {
                target as GalneBexFragment
                target.hideLoading()
            }
            else -> {

            }
        }
    }
}
