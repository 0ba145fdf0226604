/*
 * Runs one of two steps of the central button flow. Kind 0 reads the cached station and picks the
 * HostView case to hand to CentralButtonController.showCase. Any other kind binds a prepared
 * screen into a binding and dialog, as showCase needs. The arguments are untyped, so each branch
 * casts them, and a wrong type throws ClassCastException.
 */
package app.payment3

import app.promo.flow.StationCacheState
import app.station.dialog.ComposedModifierElement as CentralButtonScreen
import app.telemetry.SwitchCallback
import app.ui.actions.LambdaDispatcher
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import app.ui.binding.StationDialogBinding as CentralButtonBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

// Two-argument action: kind 0 shows the case for the cached station through a ToStationDetailsAction,
// any other kind renders a CentralButtonScreen into the bottom sheet dialog.
class StationRenderAction(
    private val kind: Int,
    private val receiver: Any
) : (Any?, Any?) -> Unit {

    override operator fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                // arg1 = StationDieselPointM?, arg2 = StationRechargePointM?
                val dieselPoint = arg1 as StationDieselPointM?
                val rechargePoint = arg2 as StationRechargePointM?
                val ctx = receiver as ToStationDetailsAction
                // The station is read from the cache again here, so the cache decides the case,
                // and arg1 or arg2 only supplies the other point type.
                val stationCache = StationCacheState()
                val cachedStation = stationCache.query(LambdaDispatcher(stationCache, 0)).result()?.first
                val controller = ctx.controller
                // If the cache holds no station, or one of neither point type, no case is shown.
                when (cachedStation) {
                    is StationDieselPointM -> {
                        val bundle = DetailBundle(cachedStation)
                        // For example, a cached diesel station with a non-null rechargePoint gives
                        // a combined host from buildHost, while a null rechargePoint gives
                        // DieselOnly; dieselPoint is not read in this branch.
                        val node = if (rechargePoint != null) {
                            ctx.buildHost(bundle, cachedStation, rechargePoint, ctx.view::onCentralButtonEventEmitted)
                        } else {
                            val onEventEmitted = ctx.view::onCentralButtonEventEmitted
                            DieselOnly(
                                bundle,
                                SwitchCallback(26, onEventEmitted, ctx),
                                RefuellingAction(onEventEmitted, cachedStation, ctx, 1)
                            )
                        }
                        controller.showCase(node)
                    }
                    is StationRechargePointM -> {
                        val bundle = DetailBundle(cachedStation)
                        // This mirrors the diesel branch: a non-null dieselPoint gives a combined
                        // host, and a null one gives RechargeOnly, whose details link calls
                        // controller.showDetails.
                        val node = if (dieselPoint != null) {
                            ctx.buildHost(bundle, dieselPoint, cachedStation, ctx.view::onCentralButtonEventEmitted)
                        } else {
                            val onEventEmitted = ctx.view::onCentralButtonEventEmitted
                            RechargeOnly(
                                bundle,
                                controller::showDetails,
                                QrPendingState(onEventEmitted, cachedStation, ctx, 1)
                            )
                        }
                        controller.showCase(node)
                    }
                }
            }
            else -> {
                // Renders the screen into the dialog
                val binding = arg1 as CentralButtonBinding
                val dialog = arg2 as BottomSheetDialog
                val screen = receiver as CentralButtonScreen
                // This is the path used by showCase: receiver is the styled screen, and the
                // binding and dialog are the ones it just created.
                screen.bind(binding, dialog)
            }
        }
    }
}
