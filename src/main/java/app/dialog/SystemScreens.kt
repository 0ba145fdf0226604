package app.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.welnevo.xmartplace.api.models.location.LocationM

/** Opens the navigation app at the location (the station detail's "how to get there"). */
fun openMap(context: Context, location: LocationM?) = context.openNavigationTo(location)

/** Opens a system settings screen: the given action, or the app's own details page when null. */
fun openSettings(context: Context, action: String?) {
    val intent = if (action != null) Intent(action)
    else Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    context.startActivity(intent)
}
