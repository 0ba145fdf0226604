/*
 * Handles the two choices of the stop-charge confirmation dialog, logging a "recarga" analytics
 * event tagged with the disconnected screen model for each. Kind 0 is the confirm button: it logs
 * a button click, stops the charge and closes the dialog. Any other kind is the keep-charging
 * link: it logs a link click and only closes the dialog.
 */
package app.recharge

import util.EventModelFactory
import android.view.View
import app.dialog2.ConfirmationDialog
import com.welnevo.xmartplace.ui.screen.recargavehiculo.RecargarVehiculoFragment

class StopChargeOptionListener(
    private val fragment: RecargarVehiculoFragment,
    private val info: ConfirmationDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
        val fragment = fragment
        val info = info
        val event = EventModelFactory.create(
            null,
            null,
            null,
            15,
            "recarga"
        )
        event.contentType = ("clic boton")
        event.itemId = ("detener la carga_detener la carga")
        fragment.setupEventAnalytics(
            event, fragment.createDisconnectedScreenModel()
        )
        // stopCharge is called before dismiss, so the stop is requested while the dialog is still
        // showing.
        fragment.stopCharge()
        info.dismiss()
            }
            else -> {
        val fragment = fragment
        val info = info
        val event = EventModelFactory.create(
            null,
            null,
            null,
            15,
            "recarga"
        )
        event.contentType = ("clic enlace")
        event.itemId = ("detener la carga_seguir cargando")
        fragment.setupEventAnalytics(
            event, fragment.createDisconnectedScreenModel()
        )
        info.dismiss()
            }
        }
    }
}
