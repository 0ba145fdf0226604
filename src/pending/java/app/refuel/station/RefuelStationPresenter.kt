package app.refuel.station

import app.base.BasePresenter
import app.favorite.EvteRoContract
import app.lifecyclemanager.StationCallback
import app.requests.FavoriteService
import app.requests.PerfilPagoService
import app.station.StationModel
import app.ui.base.BaseService

/**
 * Presenter de estación; delega las peticiones en su servicio de datos.
 */
class RefuelStationPresenter : BasePresenter {

    val dataSource: BaseService

    constructor (model: StationModel): super(model, 9) {
        dataSource = PerfilPagoService()
    }

    /**
     * This is the only constructor that assigns a FavoriteService, which loadStation casts to.
     */
    constructor (contract: EvteRoContract): super(contract, 9) {
        dataSource = FavoriteService()
    }

    constructor (contract: PaymentView): super(contract, 9) {
        dataSource = PerfilPagoService()
    }

    /**
     * The loading state is shown before the request, so the callback can clear it when the
     * favorite change completes.
     */
    fun loadStation(userID: String, stationID: String, activarFavorito: Boolean) {
        (view as EvteRoContract?)?.showLoading()
        // The callback keeps the station id and the requested favorite state, so the response can
        // be matched to this request.
        val callback = StationCallback(this, stationID, activarFavorito)
        (dataSource as FavoriteService).addFavorite(userID, stationID, activarFavorito, callback)
    }


}
