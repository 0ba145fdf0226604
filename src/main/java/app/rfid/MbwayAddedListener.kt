/*
 * Handles the result that reports whether an MB WAY method was added. It reads the "mbway_added"
 * flag and shows either the linked or the error information screen. Before showing it, it
 * registers a ModesListener for the same mode, so that leaving the screen reloads the payment
 * methods. A missing flag reads as false and takes the error path.
 */
package app.rfid

import android.os.Bundle
import app.network.FragmentResultApi
import app.dialog.showInformationError
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidAddPaymentMethodFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment
import com.welnevo.xmartplace.ui.screen.informacion.setInformationErrorButtonInteraction

internal class MbwayAddedListener(val fragment: RfidAddPaymentMethodFragment): (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val ok = bundle.getBoolean("mbway_added");
        if (ok) {
            val modes = InformationErrorFragment.Modes.LinkedMbway(true)
            fragment.setInformationErrorButtonInteraction(
                onBackCallback = ModesListener(modes, fragment)
            )
            fragment.showInformationError(modes, null)
        } else {
            // The failure branch uses the same ErrorLinkedCard mode that the card flow uses.
            val modes = InformationErrorFragment.Modes.ErrorLinkedCard(true)
            fragment.setInformationErrorButtonInteraction(
                onBackCallback = ModesListener(modes, fragment)
            )
            fragment.showInformationError(modes, null)
        }
        // Runs after either branch, so the result is sent back whether the add succeeded or not.
        FragmentResultApi.sendResult(fragment, "1634")
    }
}
