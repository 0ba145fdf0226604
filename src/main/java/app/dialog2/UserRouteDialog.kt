package app.dialog2

import app.ui.base.AnalyticsBaseFragment

/**
 * The planned route's dialog (in no file of the first commit): only its type, which
 * app.pathing.PathingRepository's second constructor takes. Its views and members, which
 * RouteAnimationLambda, RouteButtonContent and favorites.RouteSaveCallback use, are still open.
 */
class UserRouteDialog : AnalyticsBaseFragment()
