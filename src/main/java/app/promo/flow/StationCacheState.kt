package app.promo.flow

import app.base.BasePresenter
import app.stations.StationsTask
import app.stations.result
import app.trampoline.ApiResult
import app.ui.actions.StationMinDistanceCache
import app.ui2.SessionManager2
import com.welnevo.xmartplace.api.models.stations.StationPoint
import com.welnevo.xmartplace.api.services.LoyaltyCardService

/**
 * Two roles in one class. Built with the loyalty services: the use case holder of the loyalty QR
 * (the club card's code), which the QR screens fetch it through. Built without: the nearest fuel
 * station (first) and charging station (second) to the user, and which of the two is nearer, kept
 * for the location it was measured at (LambdaDispatcher kind 0 works it out, getCachedNearestStation).
 */
class StationCacheState(
    @JvmField val loyaltyCardService: LoyaltyCardService?,
    @JvmField val loyaltyServiceHolder: LoyaltyServiceHolder?,
) : BasePresenter(5) {
    constructor() : this(null, null)

    val firstStation: Any? get() = StationsTask(SessionManager2.getInstance().dieselStations, 29)().result()
    val secondStation: Any? get() = StationsTask(SessionManager2.getInstance().rechargeStations, 29)().result()
    var minDistanceCache: StationMinDistanceCache? = null

    /** Runs the task on the caller's thread. */
    fun query(task: () -> Any?): Answer = Answer(task())

    class Answer(private val value: Any?) {
        @Suppress("UNCHECKED_CAST")
        fun result(): Pair<StationPoint?, StationPoint?>? = (value as? ApiResult.Success<*>)?.data as Pair<StationPoint?, StationPoint?>?
    }
}
