/*
 * Observes the main activity in one of two ways, chosen by kind. Kind 0 takes the loaded deep-link
 * list and stores it on the activity. It then handles any pending deep-link URI and any
 * notification type carried in the launch intent. Any other kind takes a bottom-bar button item,
 * tracks the selection and navigates to that item's destination.
 */
package app.login

import app.animation2.WelnevoButtonItem
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.google.firebase.messaging.RemoteMessage

class MActivityObserver(
    private val activity: MActivity,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Unchecked cast: a non-list argument fails here with ClassCastException.
            val list = arg as List<UriDeepLink>
            activity.pendingDeepLinks = list
            val uri = activity.deepLinkUri
            // With no pending URI, only the list is stored and no navigation happens.
            if (uri != null) {
                // Past the splash the link is handled here, once; on it, home opens the link when it shows (MActivity.handleDeepLinks).
                if (activity.navControllerOrNull?.currentDestination?.id != R.id.splashFragment) activity.deepLinkUri = null
                activity.viewModel.handleDeepLinkWithUri(
                    uri,
                    activity.pendingDeepLinks,
                    activity.navControllerOrNull,
                    activity.navigationItems,
                    activity.screenState,
                    activity.baseContext,
                )
            }
            val extras = activity.intent.extras
            if (extras != null) {
                // Notification payload keys arrive as intent extras when the app is opened from a
                // notification, so they are read back through RemoteMessage.
                val msg = RemoteMessage(extras)
                if (msg.data.isNotEmpty()) {
                    (msg.data["type"])?.let { typeStr ->
                        activity.handleNotificationType(typeStr.toInt())
                    }
                }
            }
            Unit
        }
        else -> {
            val item = arg as WelnevoButtonItem
            // Labels are matched against localized strings resolved at call time. The item label
            // must therefore equal the string in the current locale, and a label that matches none
            // of the four strings does nothing.
            when (item.label) {
                activity.getString(R.string.main) -> {
                    activity.trackNavBarSelection("inicio")
                    activity.navController.navigate(R.id.home_map2)
                }
                activity.getString(R.string.map) -> {
                    activity.trackNavBarSelection("mapa")
                    activity.navController.navigate(R.id.nav_map)
                }
                activity.getString(R.string.club) -> {
                    activity.trackNavBarSelection("club")
                    activity.navController.navigate(R.id.loyalty_home)
                }
                activity.getString(R.string.profile) -> {
                    activity.trackNavBarSelection("perfil")
                    activity.navController.navigate(R.id.nav_profile)
                }
            }
            Unit
        }
    }
}
