/*
 * Runs the detail screen's actions, with kind choosing which one. Kind 0 forwards to whatever
 * fragment.callback holds, so ChargePointResultHandler can change what the main button does by
 * replacing that callback. Kind 1 reloads the charge point, kind 2 opens charging, and any other
 * kind asks MActivity for location updates.
 */
package ui.detallepunto

import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.detallepunto.DetallePuntoFragment
import app.ui2.ButtonComposables

class DetallePuntoAction(
    private val fragment: DetallePuntoFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val cb = fragment.callback
                val cbObj = cb as Function0<kotlin.Unit>
                cbObj.invoke()
            }
            1 -> {
                val id = fragment.user.getId()
                // With no user id there is no reload and no loading indicator.
                if (id != null) {
                    fragment.showLoading()
                    val viewModel = fragment.viewModel
                    val station = fragment.station
                    val sid = station.stationId
                    viewModel.fetchChargePoint(sid, id)
                }
            }
            2 -> {
                val lg = fragment.viewModel
                // Kind 2 uses the latest value held in the view model's result. With no result,
                // null chargers or an empty charger list, it does nothing.
                val chargePoint = lg.result.value as ChargePointDetailModel?
                if (chargePoint != null) {
                    val chargers = chargePoint.chargers
                    if (chargers != null) {
                        // Only the first charger's id is passed, alongside the whole detail model.
                        val charger = chargers.firstOrNull()
                        if (charger != null) {
                            val navController = ButtonComposables.findNavController(fragment)
                            val args = ChargeNavArgs()
                            args.arguments.put("chargePointDetail", chargePoint)
                            args.arguments.put("chargerId", charger.chargerID)
                            navController.navigate(args)
                        }
                    }
                }
            }
            else -> {
                val mActivity = fragment.activity as MActivity
                mActivity.requestLocationUpdates()
            }
        }
    }
}
