package app.cache

/**
 * A navigation command a Compose screen's view model emits for its NavController: a route
 * ([NavigateRoute]), up (CacheDefaults) or back (CacheHolder).
 */
abstract class AppComponent
