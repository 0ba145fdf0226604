package app.cache

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController

/**
 * Goes to a Compose navigation route: the subscriptions screen hands over its NavController, and
 * the view models then navigate by route.
 */
class ComposeNavigator {
    private var navController: NavController? = null

    /** The route to go to next; a failed flow clears it. */
    val destinations = MutableLiveData<String?>()

    fun setNavController(navController: NavController) {
        this.navController = navController
    }

    fun navigate(route: String) {
        navController?.navigate(route)
    }

    /** Back to the screen of [route], the screens above it closed. */
    fun popBackStackTo(route: String) {
        navController?.popBackStack(route, false)
    }

    companion object {
        @JvmStatic
        fun navigate(navController: NavController, route: String) {
            navController.navigate(route)
        }
    }
}
