package navigation

import app.cache.ComposeNavigator

/** A view model's navigation by route, through the navigator the screen handed its controller. */
fun navigateTo(navigator: ComposeNavigator, route: String) = navigator.navigate(route)
