package app.dialog

import android.util.Log
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigation that logs instead of crashing when the action or destination is unknown from where
 * the controller stands (a double tap, or a screen already left).
 */
fun NavController.navigateSafe(directions: NavDirections) = safely { navigate(directions) }

fun NavController.navigateSafe(destinationId: Int) = safely { navigate(destinationId) }

fun NavController.navigateSafe(route: String?) {
    if (route != null) safely { navigate(route) }
}

/** Navigates only while fragmentId is the current destination; a deep link enters from elsewhere. */
fun NavController.navigateSafe(fragmentId: Int, action: NavDirections, isDeepLink: Boolean = false) {
    if (isDeepLink || currentDestination?.id == fragmentId) navigateSafe(action)
}

private inline fun safely(block: () -> Unit) {
    try {
        block()
    } catch (e: IllegalArgumentException) {
        Log.e("NavigationError", "Navigation action cannot be found or executed.", e)
    }
}
