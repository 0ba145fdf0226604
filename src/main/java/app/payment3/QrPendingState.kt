package app.payment3

import analytics.EventTracker
import analytics.NavigationEventTracker
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM

/**
 * The recharge button of a station case: reports the tap for the charging station and opens the
 * nearest station's screen, as the details link does. Only kind 1 is created.
 */
class QrPendingState(
    private val onEventEmitted: (EventTracker) -> Unit,
    private val station: StationRechargePointM,
    private val owner: ToStationDetailsAction,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        NavigationEventTracker(RechargeOnly::class, onEventEmitted, 3).emit()
        owner.controller.showDetails()
    }
}
