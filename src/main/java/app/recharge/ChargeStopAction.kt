/*
 * Runs one of three stop-charge steps chosen by kind. Kind 0 records analytics and opens a
 * confirmation dialog whose confirm and keep choices go to StopChargeOptionListener with kinds 0
 * and 1. Kind 1 only shows the loading state. Any other kind sets dradaNix and stops the charge,
 * which is how the conflict sheet's continue button uses it.
 */
package app.recharge

import util.EventModelFactory
import app.dialog2.ConfirmationDialog
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment

class ChargeStopAction(
    private val kind: Int,
    private val fragment: RecargarVehiculoFragment
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
        val event = EventModelFactory.create(
            null,
            null,
            null,
            15,
            "recarga"
        )
        event.contentType = ("clic boton")
        event.itemId = ("recargando vehiculo_detener la recarga")
        val fragment = fragment
        // The click event is tagged with the charging screen model, while the screen analytics
        // that follow use the disconnected screen model.
        fragment.setupEventAnalytics(
            event, fragment.createChargingScreenModel()
        )
        fragment.setupScreenAnalytics(
            fragment.createDisconnectedScreenModel()
        )
        val confirmationDialog = ConfirmationDialog()
        confirmationDialog.title = (fragment.getString(R.string.recharge_stop_charge))
        confirmationDialog.titleCentered = (true)
        confirmationDialog.description = (fragment.getString(R.string.recharge_stop_description))
        confirmationDialog.descriptionCentered = (true)
        confirmationDialog.primaryLabel = (fragment.getString(R.string.recharge_stop_confirm))
        confirmationDialog.primaryClick = (
            StopChargeOptionListener(
                fragment,
                confirmationDialog,
                0
            )
        )
        confirmationDialog.secondaryLabel = (fragment.getString(R.string.recharge_stop_keep))
        confirmationDialog.secondaryClick = (
            StopChargeOptionListener(
                fragment,
                confirmationDialog,
                1
            )
        )
        // Shown on the child fragment manager under the "detenercarga" tag, so the dialog belongs
        // to this fragment.
        confirmationDialog.show(fragment.childFragmentManager, "detenercarga")
            }
            1 -> fragment.showLoading()
            else -> {
        // The flag is set before stopCharge is called.
        fragment.dradaNix = true
        fragment.stopCharge()
            }
        }
    }
}
