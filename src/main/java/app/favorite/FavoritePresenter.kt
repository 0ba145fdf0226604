/*
 * Sends station favourite changes and removes saved routes. addFavorite builds a FavoriteRequest
 * body and posts it through ApiClient. updateFavorite hands the same data to FavoriteService. Both
 * report through FavoriteCallback, which ends the loading they start. changeFavorite first fetches
 * the user's favourite list from the charge-point or diesel API, then passes FavoriteListCallback
 * a mapper from that response to station ids. Route removals report through
 * FavoriteDeleteCallback.
 */
package app.favorite

import android.content.Context
import app.base.BasePresenter
import app.favorites.FavoriteDeleteCallback
import app.requests.FavoriteRequestHelper
import app.requests.FavoriteService
import com.welnevo.xmartplace.api.models.favorite.FavoriteM
import com.welnevo.xmartplace.api.models.filter.PageM
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.favorite.FavoriteRequest
import com.welnevo.xmartplace.api.requestmodels.favorite.ListFavoriteRequest
import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstaciones
import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstacionesDiesel
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.favorito.FavoritoFragment
import writer.ApiClient

class FavoritePresenter : BasePresenter {

    private val favoriteApi: FavoriteService
    private val favoriteRequestHelper: FavoriteRequestHelper

    constructor(view: ErrorView) : super(view, 10)

    constructor(fragment: FavoritoFragment, type: Int) : super(fragment, 10)

    /**
     * Runs for either constructor, so both helpers exist before any request method is called.
     */
    init {
        this.favoriteApi = FavoriteService()
        this.favoriteRequestHelper = FavoriteRequestHelper()
    }

    fun addFavorite(userID: String, stationID: String, isFavorite: Boolean) {
        (view as ErrorView?)?.showLoading()

        // The same isFavorite goes into the request body and into the callback, which passes it to
        // showMessage on success.
        val response = FavoriteCallback(
            presenter = this,
            stationId = stationID,
            isFavorite = isFavorite,
            type = 0
        )

        val addFavoriteRequest = FavoriteRequest().apply {
            data = FavoriteM().apply {
                this.userID = userID
                this.stationID = stationID
                setAddFavorite(isFavorite)
            }
        }

        // The payload is wrapped in BaseRequest and RequestGenerator before BodyGenerator turns it
        // into the HTTP body.
        val addFavoriteRequestGen = RequestGenerator(BaseRequest(addFavoriteRequest))

        val requestBody = BodyGenerator.toRequestBody(addFavoriteRequestGen)

        ApiClient.services.favoriteApi.favorite(requestBody).enqueue(
            response
        )
    }

    /**
     * Same flow as addFavorite, but the call goes through FavoriteService and the callback is
     * built with type 1.
     */
    fun updateFavorite(userID: String, stationID: String, isFavorite: Boolean) {
        (view as ErrorView?)?.showLoading()

        val favoriteUpdateCallback = FavoriteCallback(
            presenter = this,
            stationId = stationID,
            isFavorite = isFavorite,
            type = 1
        )

        favoriteApi.addFavorite(userID, stationID, isFavorite, favoriteUpdateCallback)
    }

    /**
     * Turns a station's favourite the other way from the user's favourite list on the backend:
     * charge points (FAV_CHARGE) through the favourites service, fuel stations by their station id.
     */
    fun changeFavorite(context: Context, stationID: String, userID: String?, type: Int) {
        // Without a user id it returns before showing loading, so no request is sent.
        val id = userID ?: return
        (view as ErrorView?)?.showLoading()
        // Asks for page 1 with size 500 in a single call; no further pages are requested here.
        val body = BodyGenerator.createBody(RequestGenerator(BaseRequest(ListFavoriteRequest().apply {
            page = PageM().apply {
                setNumber(1)
                setSize(500)
            }
        })))
        // Any type other than FAV_CHARGE uses the diesel API. Charge points map by stationId and
        // diesel stations by stationID, and null diesel data or a null station list gives an empty
        // id list.
        if (type == FAV_CHARGE) {
            ApiClient.instance.rechargeApi.listFav(id, body)
                .enqueue(FavoriteListCallback(this, id, stationID, type) { (it as ResponseEstaciones).data.chargePoints.map { point -> point.stationId } })
        } else {
            ApiClient.instance.dieselApi.listFav(id, body)
                .enqueue(FavoriteListCallback(this, id, stationID, type) { ((it as ResponseEstacionesDiesel).data?.stations ?: ArrayList<Any>()).map { station -> (station as StationDieselPointM).stationID } })
        }
    }

    /** Removes a saved route of fuel stations; FavoriteDeleteCallback mode 0 takes it off the list. */
    fun removeDieselPath(userID: String, routeID: Int) {
        ApiClient.instance.dieselService.removePathing(userID, routeID).enqueue(FavoriteDeleteCallback(this, routeID, 0))
    }

    /** Removes a saved route of charge points; FavoriteDeleteCallback mode 1 takes it off the list. */
    fun removeRechargePath(userID: String, routeID: Int) {
        ApiClient.instance.chargePointService.removePathing(userID, routeID).enqueue(FavoriteDeleteCallback(this, routeID, 1))
    }

    companion object {
        /**
         * The type value that selects the charge-point list in changeFavorite.
         */
        const val FAV_CHARGE = 1
    }
}
