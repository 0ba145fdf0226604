package app.chargepoints

import app.base.BasePresenter
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import com.welnevo.xmartplace.api.services.ChargePointServiceII
import kotlinx.coroutines.runBlocking

/**
 * Loads a charge point's detail: by charger id, or as a given user sees it.
 * execute runs the request off the main thread and hands the response to onSuccess, or the
 * failure to onError.
 */
class GetChargePointByChargerIdUseCase(private val service: ChargePointServiceII, kind: Int) : BasePresenter(kind) {

    /** The charge point's detail as the given user sees it (prices, favourite). */
    fun call(chargePointId: String, userId: String): ChargePointDetailModel? =
        runBlocking { service.stationDetail(chargePointId, userId) }.data?.chargePoint

    fun execute(chargerId: String, onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) =
        execute({ runBlocking { service.getChargePointByChargerId(chargerId) }.data?.chargePoint }, onSuccess, onError)
}
