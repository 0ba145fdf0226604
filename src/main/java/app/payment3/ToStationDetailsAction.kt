package app.payment3

import analytics.EventTracker
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import scenario.HostView

/**
 * The central button's station cases: StationRenderAction kind 0 runs with this as receiver for the
 * nearest stations found, and the cases' actions reach the view and the controller through it.
 */
class ToStationDetailsAction(val view: PaymentView, val controller: CentralButtonController) {

    /** A fuel and a charging station both near: the case that offers both services. */
    fun buildHost(
        bundle: DetailBundle,
        diesel: StationDieselPointM,
        recharge: StationRechargePointM,
        onEventEmitted: (EventTracker) -> Unit
    ): HostView = BothWithGeolocEnabled(
        bundle,
        controller::showDetails,
        RefuellingAction(onEventEmitted, diesel, this, 1),
        QrPendingState(onEventEmitted, recharge, this, 1)
    )
}
