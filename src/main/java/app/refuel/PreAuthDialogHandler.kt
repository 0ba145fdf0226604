/*
 * Handles a tap on one of the two pre-authorization dialog buttons. Kind 0 tracks the pay event,
 * closes the dialog and submits the fueling. Any other kind tracks the cancel event and only
 * closes the dialog.
 */
package app.refuel

import android.app.Dialog
import app.dialog2.ButtonDialogFragment
import com.welnevo.xmartplace.ui.screen.fichaestacion.RefuelStationFragment

class PreAuthDialogHandler(
    private val fragment: RefuelStationFragment,
    private val dialog: ButtonDialogFragment,
    private val kind: Int
) : Function1<Dialog?, Unit> {
    override fun invoke(p1: Dialog?): Unit {
        when (kind) {
            0 -> {
                fragment.evteRoViewModel.trackEvent("navigation", "clic boton", "comprobaci\u00f3n de saldo_pagar", fragment.pref.stationName ?: "")

                dialog.dismiss()
                // Only kind 0 submits. RefuelActionHandler builds this class with kind 0 for the
                // primary button and kind 1 for the secondary one.
                fragment.submitFueling()
                return Unit
            }

            else -> {
                fragment.evteRoViewModel.trackEvent("navigation", "clic boton", "comprobaci\u00f3n de saldo_cancelar", fragment.pref.stationName ?: "")

                dialog.dismiss()
                return Unit
            }
        }
    }
}
