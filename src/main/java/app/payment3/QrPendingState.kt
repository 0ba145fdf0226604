package app.payment3

import analytics.EventTracker
import analytics.NavigationEventTracker
import android.os.Bundle
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.ui.screen.MActivity

/**
 * The recharge button of a station case: reports the tap for the charging station, opens the charge
 * point it holds (as the details link opens a charge point) and closes the sheet. Only kind 1 is created.
 */
class QrPendingState(
    private val onEventEmitted: (EventTracker) -> Unit,
    private val station: StationRechargePointM,
    private val owner: ToStationDetailsAction,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        NavigationEventTracker(RechargeOnly::class, onEventEmitted, 3).emit()
        (owner.view as MActivity).navController.navigate(R.id.action_travel_to_evc_info, Bundle().apply { putSerializable("station", station) })
        owner.controller.dismissAction()
    }
}
