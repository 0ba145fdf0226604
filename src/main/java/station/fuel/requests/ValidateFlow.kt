/*
 * Emits one result per call: the validate request for the given body, run on the holder's
 * EvteRoApiService and wrapped by callEvteRo.
 */
package station.fuel.requests

import app.bridge.MultiRoleHandler
import app.network.callEvteRo
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import result.ApiResult

suspend fun FlowCollector<ApiResult>.validateFlow(
    holder: MultiRoleHandler,
    body: RequestBody
) {
    val service = holder.target as EvteRoApiService
    emit(service.callEvteRo { validate(body) })
}
