package app.promo.flow

import app.stations.StationsTask
import app.stations.result
import app.trampoline.ApiResult
import app.ui.actions.LambdaDispatcher
import app.ui.actions.StationMinDistanceCache
import app.ui2.SessionManager2
import com.welnevo.xmartplace.api.models.stations.StationPoint

/**
 * The nearest fuel station (first) and charging station (second) to the user, and which of the two
 * is nearer, kept for the location it was measured at (LambdaDispatcher kind 0 works it out). The
 * loyalty QR screen's use case holds its two services here too.
 */
class StationCacheState() {
    var loyaltyCardService: Any? = null
    var loyaltyService: Any? = null

    constructor(loyaltyCardService: Any?, loyaltyService: Any?) : this() {
        this.loyaltyCardService = loyaltyCardService
        this.loyaltyService = loyaltyService
    }

    val firstStation: Any? get() = StationsTask(SessionManager2.getInstance().dieselStations, 29)().result()
    val secondStation: Any? get() = StationsTask(SessionManager2.getInstance().rechargeStations, 29)().result()
    var minDistanceCache: StationMinDistanceCache? = null

    /** Runs the task on the caller's thread. */
    fun query(task: () -> Any?): Answer = Answer(task())

    /** The nearest station and the other one, as LambdaDispatcher kind 0 answers. */
    fun getCachedNearestStation(): Pair<StationPoint?, StationPoint?>? = query(LambdaDispatcher(this, 0)).result()

    class Answer(private val value: Any?) {
        @Suppress("UNCHECKED_CAST")
        fun result(): Pair<StationPoint?, StationPoint?>? = (value as? ApiResult.Success<*>)?.data as Pair<StationPoint?, StationPoint?>?
    }
}
