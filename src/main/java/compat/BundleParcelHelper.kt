package compat

import android.os.Bundle
import com.welnevo.xmartplace.util.navigation.NotificationNavigation

/**
 * The typed (API 33) read of a screen's "pushdestination" argument: the link or push item that
 * opened it, or null.
 */
object BundleParcelHelper {
    @JvmStatic
    fun readParcelable(bundle: Bundle): NotificationNavigation.NavigationItem? =
        bundle.getParcelable("pushdestination", NotificationNavigation.NavigationItem::class.java)
}
