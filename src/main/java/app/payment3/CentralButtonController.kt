/*
 * Shows a station case in a bottom sheet and opens the cached station's details. showCase reports
 * the case through NavigationEventTracker, builds the case's screen, wraps it in a
 * PaymentOptionBinder whose variant depends on paymentMode, and binds it into a new
 * BottomSheetDialog through StationRenderAction. It then stores in dismissAction a way to close
 * that dialog. showDetails and the CentralButtonAction cases call dismissAction afterwards, so
 * they close whichever dialog was shown last.
 */
package app.payment3

import analytics.NavigationEventTracker
import android.os.Bundle
import android.os.Parcelable
import app.promo.flow.StationCacheState
import app.station.dialog.DismissButtonBinder
import app.station.dialog.PaymentOptionBinder
import app.tasks.ActionDispatcher
import app.telemetry.SwitchCallback
import app.ui.actions.LambdaDispatcher
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import app.ui.binding.StationDialogBinding as CentralButtonBinding
import com.welnevo.xmartplace.ui.screen.MActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import scenario.HostView
import java.io.Serializable

class CentralButtonController(val view: PaymentView) {

    val builder = ToStationDetailsAction(view, this)
    var dialogShowing = false

    /**
     * Each call inflates a new dialog and replaces dismissAction, so after this call the earlier
     * dialog can no longer be closed through dismissAction.
     */
    fun showCase(node: HostView) {
        NavigationEventTracker(node::class, view::onCentralButtonEventEmitted, 2, false).emit()

        val defaultPaymentAction = SwitchCallback(25, this, node)
        val screen = node.screenFactory(DismissButtonBinder())
        // The screen is built as enabled for every case except RechargeOnly.
        val isEnabled = node !is RechargeOnly
        // PellaRia selects variant 0 and any other mode selects variant 1; paymentMode starts as
        // PellaRia, so variant 0 is used unless the mode is changed first.
        val styledScreen = when (paymentMode) {
            PaymentMethod.PellaRia -> PaymentOptionBinder(screen, isEnabled, defaultPaymentAction, 0)
            else -> PaymentOptionBinder(screen, isEnabled, defaultPaymentAction, 1)
        }

        // Kind 1 takes StationRenderAction's non-zero branch, which binds styledScreen into the
        // binding and dialog; the content view is set first so that the binding's root is already
        // in the dialog.
        val result = StationRenderAction(1, styledScreen)
        val activity = view as MActivity
        val dialog = BottomSheetDialog(activity)
        val binding = CentralButtonBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)
        result(binding, dialog)

        dialog.show()
        dismissAction = { ActionDispatcher(dialog, 18)() }
        dialog.setOnDismissListener(DialogDismissListener(this, node))
    }

    /**
     * Starts as a no-op, so calling showDetails before any showCase closes nothing.
     */
    var dismissAction: () -> Unit = UnitAction.UNIT_ACTION_0

    var paymentMode: PaymentMethod = PaymentMethod.PellaRia

    fun showDetails() {
        val activity = view as MActivity
        val stationCache = StationCacheState()
        // If the cache returns no station, or one of neither point type, nothing is navigated, but
        // dismissAction still runs.
        when (val station = stationCache.query(LambdaDispatcher(stationCache, 0)).result()?.first) {
            is StationDieselPointM ->
                activity.navigateToDieselStation(station)
            is StationRechargePointM -> {
                activity.navController.run {
                    val args = HashMap<String, Any?>()
                    args["station"] = station
                    navigate(R.id.action_travel_to_evc_info, Bundle().apply {
                        val map1 = HashMap<String, Any?>()
                        map1.putAll(args)
                        if (map1.containsKey("station")) {
                            val station_ = map1["station"] as StationRechargePointM?
                            if (Parcelable::class.java.isAssignableFrom(StationRechargePointM::class.java) || station_ == null) {
                                putParcelable("station", station_ as Parcelable?)
                            } else if (Serializable::class.java.isAssignableFrom(StationRechargePointM::class.java)) {
                                putSerializable("station", station_ as Serializable)
                            } else {
                                throw UnsupportedOperationException(StationRechargePointM::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            }
                        }
                    })
                }
            }
        }
        dismissAction()
    }

}
