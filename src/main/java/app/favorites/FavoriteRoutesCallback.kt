/*
 * Handles the Retrofit reply for one favourite-routes request and feeds it into the
 * FavoritoFragment held by the presenter: type 0 is the diesel list and any other type is the
 * recharge list. Each outcome sets the loaded flag for its own type and then calls
 * showListIfReady, so the fragment can tell when each of the two requests has finished; the
 * outcomes are success, empty list, API error, HTTP error and failure. Successful routes are
 * tagged with isDiesel and appended to the fragment's routes list, which both requests fill.
 * Errors go to showErrorCodes after the list check, and every fragment call is skipped when the
 * presenter's view is null.
 */
package app.favorites

import com.welnevo.xmartplace.api.models.pathing.RouteM
import app.favorite.FavoritePresenter
import app.ui.base.AnalyticsNoOpAction
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.favorite.ResponseFavRoute
import com.welnevo.xmartplace.ui.screen.favorito.FavoritoFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorCode

// Callback combinado para rutas Diesel (type=0) y Recarga (type=1).
internal class FavoriteRoutesCallback(
    private val showLoader: Boolean,
    private val holder: FavoritePresenter,
    private val type: Int  // 0 = diesel, 1 = recarga
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Only 0 selects diesel; 1 and every other value fall through to the recharge branch.
        when (type) {
            // === DIESEL ===
            0 -> {
                // The loader is hidden only when this request showed it. This happens before the
                // body is inspected, so it is hidden on every success and error path.
                if (showLoader) (holder.view as FavoritoFragment?)?.hideLoading()
                if (response.isSuccessful) {
                    // A null body makes this comparison false, so it is handled as an API error
                    // with a null error object.
                    if ((response.body() as ResponseFavRoute?)?.response == "ok") {
                        val favRoutesResponse = response.body() as ResponseFavRoute?
                        val routeList = favRoutesResponse?.data?.routes as ArrayList<RouteM>?
                        if (routeList != null) {
                            // Tagging before merging lets the combined routes list keep telling
                            // diesel entries from recharge ones.
                            for (route in routeList) route.isDiesel = true
                            val fragment = holder.view as FavoritoFragment?
                            fragment?.let {
                                it.pathingFirstLoaded = true
                                // Appends rather than replaces, so routes already added by the
                                // other request stay in the list.
                                it.routes.addAll(routeList)
                                it.showListIfReady()
                            }
                        } else {
                            // An ok reply without a routes list still marks this type as loaded
                            // and rechecks the list, adding nothing.
                            val fragment = holder.view as FavoritoFragment?
                            fragment?.let {
                                it.pathingFirstLoaded = true
                                it.showListIfReady()
                            }
                        }
                    } else {
                        val fragment = holder.view as FavoritoFragment?
                        fragment?.let {
                            val error = (response.body() as ResponseFavRoute?)?.error
                            it.pathingFirstLoaded = true
                            it.showListIfReady()
                            // The error is reported after the loaded flag and the list check, so
                            // this type counts as finished even when the API rejects it.
                            it.showErrorCodes(error, AnalyticsNoOpAction.UNIT_ONE)
                        }
                    }
                } else {
                    // For a non-2xx HTTP status no body is read, and a generic TECH_ERROR code is
                    // reported instead.
                    val fragment = holder.view as FavoritoFragment?
                    fragment?.let {
                        it.pathingFirstLoaded = true
                        it.showListIfReady()
                        it.showErrorCodes(
                            Error(ErrorCode.TECH_ERROR.code, "", ""),
                            AnalyticsNoOpAction.UNIT_ONE
                        )
                    }
                }
            }

            // === RECARGA ===
            else -> {
                if (showLoader) (holder.view as FavoritoFragment?)?.hideLoading()
                if (response.isSuccessful) {
                    if ((response.body() as ResponseFavRoute?)?.response == "ok") {
                        val favRoutesResponse = response.body() as ResponseFavRoute?
                        val routeList = favRoutesResponse?.data?.routes as ArrayList<RouteM>?
                        if (routeList != null) {
                            // Recharge routes are tagged false, mirroring the diesel branch, so a
                            // route's type follows from which request delivered it.
                            for (route in routeList) route.isDiesel = false
                            val fragment = holder.view as FavoritoFragment?
                            fragment?.let {
                                // pathingSecondLoaded is this type's flag; pathingFirstLoaded
                                // belongs to diesel.
                                it.pathingSecondLoaded = true
                                it.routes.addAll(routeList)
                                it.showListIfReady()
                            }
                        } else {
                            val fragment = holder.view as FavoritoFragment?
                            fragment?.let {
                                it.pathingSecondLoaded = true
                                it.showListIfReady()
                            }
                        }
                    } else {
                        val fragment = holder.view as FavoritoFragment?
                        fragment?.let {
                            val error = (response.body() as ResponseFavRoute?)?.error
                            it.pathingSecondLoaded = true
                            it.showListIfReady()
                            it.showErrorCodes(error, AnalyticsNoOpAction.UNIT_ONE)
                        }
                    }
                } else {
                    val fragment = holder.view as FavoritoFragment?
                    fragment?.let {
                        it.pathingSecondLoaded = true
                        it.showListIfReady()
                        it.showErrorCodes(
                            Error(ErrorCode.TECH_ERROR.code, "", ""),
                            AnalyticsNoOpAction.UNIT_ONE
                        )
                    }
                }
            }
        }
    }

    /**
     * Retrofit calls this when no HTTP response was obtained, for example on a network error. The
     * same per-type flag, list check and error reporting apply here.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (type) {
            0 -> {
                if (showLoader) (holder.view as FavoritoFragment?)?.hideLoading()
                val fragment = holder.view as FavoritoFragment?
                fragment?.let {
                    // A fixed error code is used here instead of TECH_ERROR, keeping transport
                    // failures apart from HTTP status errors in what showErrorCodes receives.
                    val error = Error("80001", "", "")
                    it.pathingFirstLoaded = true
                    it.showListIfReady()
                    it.showErrorCodes(
                        error,
                        AnalyticsNoOpAction.UNIT_ONE
                    )
                }
            }

            else -> {
                if (showLoader) (holder.view as FavoritoFragment?)?.hideLoading()
                val fragment = holder.view as FavoritoFragment?
                fragment?.let {
                    val error = Error("80001", "", "")
                    it.pathingSecondLoaded = true
                    it.showListIfReady()
                    it.showErrorCodes(
                        error,
                        AnalyticsNoOpAction.UNIT_ONE
                    )
                }
            }
        }
    }
}
