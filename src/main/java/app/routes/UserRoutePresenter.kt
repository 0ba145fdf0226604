package app.routes

import app.base.BasePresenter
import app.dialog2.UserRouteDialog
import app.favorites.RouteSaveCallback
import writer.ApiClient

/**
 * The planned route's dialog presenter (in no file of the first commit; written from its callers:
 * ClickAction kind 11 removes the saved route through it, favorites.RouteSaveCallback answers its
 * [view]). Diesel routes go to the station service, the others to the charge point service.
 */
class UserRoutePresenter(view: UserRouteDialog) : BasePresenter(view, 0) {

    fun removeDieselPath(userId: String, routeId: Int) {
        (view as UserRouteDialog?)?.showLoading()
        ApiClient.instance.dieselService.removePathing(userId, routeId).enqueue(RouteSaveCallback(this, routeId, 0))
    }

    fun removeRechargePath(userId: String, routeId: Int) {
        (view as UserRouteDialog?)?.showLoading()
        ApiClient.instance.chargePointService.removePathing(userId, routeId).enqueue(RouteSaveCallback(this, routeId, 1))
    }
}
