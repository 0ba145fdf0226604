package app.cache

import androidx.navigation.NavController

/** Goes to a Compose navigation route on the given controller. */
object ComposeNavigator {
    @JvmStatic
    fun navigate(navController: NavController, route: String) {
        navController.navigate(route)
    }
}
