/*
 * Backs a station or payment screen. The constructor used decides which data service it holds, and
 * each gets a view from BasePresenter. Adding a favorite goes through that service with a
 * FavoriteCallback. A remote charge start is posted straight to the API client inside launchBlock,
 * whose success and failure handlers hide the loading indicator and report errors on the view.
 */
package app.refuel.station

import app.base.BasePresenter
import app.favorite.EvteRoContract
import app.favorite.FavoriteCallback as StationCallback
import app.requests.FavoriteService
import app.requests.PerfilPagoService
import app.station.StationModel
import app.ui.base.BaseService
import app.trampoline.ApiResult
import com.google.gson.Gson
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.requestmodels.remote.StartRemoteRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import presenter.RefuelStationView as PaymentView
import writer.ApiClient

/**
 * Presenter de estación; delega las peticiones en su servicio de datos.
 */
class RefuelStationPresenter : BasePresenter {

    val dataSource: BaseService

    constructor (model: StationModel): super(model, 9) {
        dataSource = PerfilPagoService()
    }

    constructor (contract: EvteRoContract): super(contract, 9) {
        dataSource = FavoriteService()
    }

    constructor (contract: PaymentView): super(contract, 9) {
        dataSource = PerfilPagoService()
    }

    /**
     * Expects a presenter built from an EvteRoContract, the constructor that sets a
     * FavoriteService. The callback gets the station ID and favorite flag to handle the reply.
     */
    fun loadStation(userID: String, stationID: String, activarFavorito: Boolean) {
        (view as EvteRoContract?)?.showLoading()
        val callback = StationCallback(this, stationID, activarFavorito)
        (dataSource as FavoriteService).addFavorite(userID, stationID, activarFavorito, callback)
    }

    /**
     * Posts the charge start; the charge's state then reaches the screen by the status socket. A
     * start the service refuses, or a failed request (80001), goes to the view's onError.
     */
    fun startRemoteCharge(request: StartRemoteRequest) {
        (view as PaymentView?)?.showLoading()
        launchBlock(
            {
                try {
                    // The request is sent as its Gson JSON with an application/json media type.
                    // Any exception is wrapped as ApiResult.Left rather than thrown out of the
                    // block.
                    val body = Gson().toJson(request).toRequestBody("application/json".toMediaType())
                    ApiResult.Success(ApiClient.evteRoApi.chargeStartSibs(body))
                } catch (e: Exception) {
                    ApiResult.Left(e)
                }
            },
            {
                val response = it as com.welnevo.xmartplace.api.responsemodels.remote.ResponseChargeStart
                (view as PaymentView?)?.hideLoading()
                if (response.response != "ok") {
                    (view as PaymentView?)?.onError(response.error)
                }
            },
            {
                (view as PaymentView?)?.hideLoading()
                (view as PaymentView?)?.onError(Error("80001", "", ""))
            },
        )
    }


}
