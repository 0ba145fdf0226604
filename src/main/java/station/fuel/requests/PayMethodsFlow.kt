/*
 * Emits one callEvteRo-wrapped result from getPayMethods, passing the fuel type and cached flag
 * through unchanged; no request body is built here.
 */
package station.fuel.requests

import app.bridge.MultiRoleHandler
import app.network.callEvteRo
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

suspend fun FlowCollector<ApiResult>.payMethodsFlow(
    holder: MultiRoleHandler,
    fuelType: String,
    cached: Boolean
) {
    val service = holder.target as EvteRoApiService
    emit(service.callEvteRo { getPayMethods(fuelType, cached) })
}
