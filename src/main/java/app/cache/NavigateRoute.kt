package app.cache

import androidx.navigation.NavOptions

/** The command to go to a route, with its options. */
class NavigateRoute(val route: String, val navOptions: NavOptions? = null) : AppComponent()
