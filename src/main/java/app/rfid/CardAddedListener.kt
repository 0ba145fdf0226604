package app.rfid

import android.os.Bundle
import app.network.FragmentResultApi
import app.dialog.showInformationError
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidAddPaymentMethodFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment
import com.welnevo.xmartplace.ui.screen.informacion.setInformationErrorButtonInteraction

/**
 * Fragment-result listener that shows a linked-card success or error screen, depending on the
 * "card_added" flag.
 */
internal class CardAddedListener(val fragment: RfidAddPaymentMethodFragment): (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        // A missing "card_added" key reads as false, so an empty bundle shows the error screen.
        val ok = bundle.getBoolean("card_added");
        if (ok) {
            val modes = InformationErrorFragment.Modes.LinkedCard(true)
            // The handler is set before the screen is shown; the screen's leave (its button pops
            // back) sends the back result with this mode, which reaches ModesListener.
            fragment.setInformationErrorButtonInteraction(
                onBackCallback = ModesListener(modes, fragment)
            )
            fragment.showInformationError(modes, null)
        } else {
            val modes = InformationErrorFragment.Modes.ErrorLinkedCard(true)
            fragment.setInformationErrorButtonInteraction(
                onBackCallback = ModesListener(modes, fragment)
            )
            fragment.showInformationError(modes, null)
        }
        // Sent after either outcome, so the result goes out whether linking succeeded or failed.
        FragmentResultApi.sendResult(fragment, "1876")
    }
}
