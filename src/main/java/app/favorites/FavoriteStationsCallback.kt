/*
 * Handles the Retrofit reply for one favourite-stations request and shows it in the
 * FavoritoFragment held by the presenter: type 0 is diesel stations and any other type is recharge
 * points. On an ok reply the points are marked favourite and appended to the fragment's list for
 * that type. A fresh StationListAdapter built over that whole list is then put on the shared
 * rvFavoritos view, or updateEmptyState runs if that list is empty. API, HTTP and transport errors
 * all go to onPathingError. Unlike the routes callback, no loaded flags are set here.
 */
package app.favorites

import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import app.dialog.showView
import app.favorite.FavoritePresenter
import app.pathing.StationListAdapter
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstaciones
import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstacionesDiesel
import com.welnevo.xmartplace.ui.screen.favorito.FavoritoFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorCode

// Callback combinado para estaciones Diesel (type=0) y Recarga (type=1).
internal class FavoriteStationsCallback(
    private val showLoader: Boolean,
    private val holder: FavoritePresenter,
    private val type: Int  // 0 = diesel, 1 = recarga
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when (type) {
            // === DIESEL ===
            0 -> {
                // Hidden first so that every outcome below clears the loader this request showed,
                // including an ok reply with no stations list.
                if (showLoader) (holder.view as FavoritoFragment?)?.hideLoading()
                if (response.isSuccessful) {
                    if ((response.body() as ResponseEstacionesDiesel?)?.response == "ok") {
                        // If an ok reply has no stations list, nothing happens beyond hiding the
                        // loader: no adapter, no empty state and no error.
                        val dieselResp = response.body() as ResponseEstacionesDiesel?
                        val pointList = dieselResp?.data?.stations as ArrayList<StationDieselPointM>?
                        if (pointList != null) {
                            val fragment = holder.view as FavoritoFragment?
                            fragment?.let {
                                // Points are flagged before being merged, so rows built from them
                                // start out marked favourite.
                                for (point in pointList) point.isFavorite = true
                                it.dieselPoints.addAll(pointList)
                                // The size check is on the accumulated list, not this reply. If
                                // dieselPoints already held 3 points and the reply brings 0, size
                                // is 3 and the adapter is rebuilt with those 3.
                                if (it.dieselPoints.size > 0) {
                                    // The cast does not copy, so the adapter shows the fragment's
                                    // dieselPoints list itself. Each handler gets the fragment and
                                    // its own number, and the final 0 matches this callback's
                                    // type.
                                    it.dieselAdapter = StationListAdapter(
                                        it.dieselPoints as ArrayList<Any>,
                                        FavoriteActionHandler(it, 2),
                                        FavoriteActionHandler(it, 3),
                                        FavoriteActionHandler(it, 4),
                                        true,
                                        0,
                                    )
                                    it.binding.rvFavoritos.showView()
                                    // The recycler is made visible before it gets the new adapter.
                                    // That adapter replaces whichever one was set before, diesel
                                    // or recharge.
                                    it.binding.rvFavoritos.adapter = it.dieselAdapter
                                } else {
                                    it.updateEmptyState()
                                }
                            }
                        }
                    } else {
                        (holder.view as FavoritoFragment?)?.let {
                            val error = (response.body() as ResponseEstacionesDiesel?)?.error
                            // error is null when the body was null or carried no error, and it is
                            // passed through as is.
                            it.onPathingError(error)
                        }
                    }
                } else {
                    (holder.view as FavoritoFragment?)?.onPathingError(
                        Error(
                            ErrorCode.TECH_ERROR.code,
                            "",
                            ""
                        )
                    )
                }
            }

            // === RECARGA ===
            else -> {
                if (showLoader) (holder.view as FavoritoFragment?)?.hideLoading()
                if (response.isSuccessful) {
                    if ((response.body() as ResponseEstaciones?)?.response == "ok") {
                        val rechargeResp = response.body() as ResponseEstaciones?
                        val pointList = rechargeResp?.data?.chargePoints as ArrayList<StationRechargePointM>?
                        if (pointList != null) {
                            val fragment = holder.view as FavoritoFragment?
                            fragment?.let {
                                for (point in pointList) point.isFavorite = true
                                // Recharge points go to rechargePoints, a list separate from
                                // dieselPoints, so each type rebuilds its adapter only from its
                                // own points.
                                it.rechargePoints.addAll(pointList)
                                if (it.rechargePoints.size > 0) {
                                    // Same construction as the diesel adapter, with handler
                                    // numbers 5 to 7 and a final 1 for the recharge type.
                                    it.rechargeAdapter = StationListAdapter(
                                        it.rechargePoints as ArrayList<Any>,
                                        FavoriteActionHandler(it, 5),
                                        FavoriteActionHandler(it, 6),
                                        FavoriteActionHandler(it, 7),
                                        true,
                                        1,
                                    )
                                    it.binding.rvFavoritos.showView()
                                    it.binding.rvFavoritos.adapter = it.rechargeAdapter
                                } else {
                                    it.updateEmptyState()
                                }
                            }
                        }
                    } else {
                        (holder.view as FavoritoFragment?)?.let {
                            val error = (response.body() as ResponseEstaciones?)?.error
                            it.onPathingError(error)
                        }
                    }
                } else {
                    (holder.view as FavoritoFragment?)?.onPathingError(
                        Error(
                            ErrorCode.TECH_ERROR.code,
                            "",
                            ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Called by Retrofit when no HTTP response arrived. Both types hide the loader and then report
     * the same fixed error code through onPathingError.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (type) {
            0 -> {
                if (showLoader) (holder.view as FavoritoFragment?)?.hideLoading()
                (holder.view as FavoritoFragment?)?.onPathingError(
                    Error(
                        "80001",
                        "",
                        ""
                    )
                )
            }

            else -> {
                if (showLoader) (holder.view as FavoritoFragment?)?.hideLoading()
                (holder.view as FavoritoFragment?)?.onPathingError(
                    Error(
                        "80001",
                        "",
                        ""
                    )
                )
            }
        }
    }
}
