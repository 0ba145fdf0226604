package app.payment3

import analytics.EventTracker
import analytics.NavigationEventTracker
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.ui.screen.MActivity

/**
 * The refuelling button of a station case: reports the tap, opens the station (its payment when
 * the station takes payments in the app) and closes the sheet. Only kind 1 is created.
 */
class RefuellingAction(
    private val onEventEmitted: (EventTracker) -> Unit,
    private val station: StationDieselPointM,
    private val owner: ToStationDetailsAction,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        NavigationEventTracker(DieselOnly::class, onEventEmitted, 3).emit()
        (owner.view as MActivity).openDieselStation(station)
        owner.controller.dismissAction()
    }
}
