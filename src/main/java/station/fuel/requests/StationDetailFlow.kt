/*
 * Emits the callEvteRo-wrapped station detail result for one station id, both as a suspend
 * extension and as a class that adapts it to a plain two-argument function taking a collector and
 * a continuation.
 */
package station.fuel.requests

import app.bridge.MultiRoleHandler
import app.network.callEvteRo
import com.welnevo.xmartplace.new_architecture.features.station_fuel.data.EvteRoApiService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

suspend fun FlowCollector<ApiResult>.stationDetailFlow(
    holder: MultiRoleHandler,
    stationId: String
) {
    val service = holder.target as EvteRoApiService
    emit(service.callEvteRo { getStationDetail(stationId) })
}

/** [stationDetailFlow] as the lowered flow block that evtero.LoadStationCoroutine hands to app.network.toFlow. */
class StationDetailFlow(
    private val holder: MultiRoleHandler,
    private val stationId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<FlowCollector<ApiResult>, Continuation<Unit>, Any?> {
    /**
     * Runs the extension directly in the caller's continuation, so the return value is either the
     * finished result or the suspension marker when the request suspends.
     */
    override fun invoke(collector: FlowCollector<ApiResult>, continuation: Continuation<Unit>): Any? =
        suspend { collector.stationDetailFlow(holder, stationId) }.startCoroutineUninterceptedOrReturn(continuation)
}
