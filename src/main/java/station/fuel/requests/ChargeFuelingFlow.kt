package station.fuel.requests

import app.bridge.MultiRoleHandler
import app.network.callEvteRo
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import result.ApiResult

/**
 * Emits exactly one result per collection, wrapping the charge-start request for the given body in
 * whatever callEvteRo returns.
 */
suspend fun FlowCollector<ApiResult>.chargeFuelingFlow(
    holder: MultiRoleHandler,
    body: RequestBody
) {
    // Unchecked cast: a holder whose target is not EvteRoApiService throws ClassCastException
    // before any request is made.
    val service = holder.target as EvteRoApiService
    emit(service.callEvteRo { chargeFuelingStartSibs(body) })
}
