package app.chargepoints

import app.base.BasePresenter
import app.trampoline.ApiResult
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import com.welnevo.xmartplace.api.responsemodels.detailchargestation.ResponseDetalleChargeStation
import com.welnevo.xmartplace.api.services.ChargePointServiceII
import kotlinx.coroutines.runBlocking
import retrofit2.await

/**
 * Loads a charge point's detail: by charger id, or as a given user sees it.
 * execute runs the request off the main thread and hands the response to onSuccess, or the
 * failure to onError.
 */
class GetChargePointByChargerIdUseCase(private val service: ChargePointServiceII, kind: Int) : BasePresenter(kind) {

    /** The charge point's detail as the given user sees it (prices, favourite). */
    fun call(chargePointId: String, userId: String): ApiResult<ChargePointDetailModel?> =
        result { service.stationDetail(chargePointId, userId) }

    fun execute(chargerId: String, onSuccess: (Any?) -> Unit, onError: (Any?) -> Unit) =
        execute({ result { service.getChargePointByChargerId(chargerId).await() } }, onSuccess, onError)

    /** Success with the response's charge point, or Left with the failure: the request callback reads an ApiResult. */
    private fun result(request: suspend () -> ResponseDetalleChargeStation): ApiResult<ChargePointDetailModel?> =
        try { ApiResult.Success(runBlocking { request() }.data?.chargePoint) } catch (e: Exception) { ApiResult.Left(e) }
}
