/*
 * Back callback for the information screen: it reloads the fragment's payment methods only when
 * the incoming mode equals (==) the mode it was built with. A null or different mode does nothing.
 */
package app.rfid

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidAddPaymentMethodFragment
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment

internal class ModesListener(
    val modes: InformationErrorFragment.Modes,
    val fragment: RfidAddPaymentMethodFragment
) : (InformationErrorFragment.Modes?) -> Unit {
    override fun invoke(mode: InformationErrorFragment.Modes?) {
        if (mode == modes) {
            fragment.loadPaymentMethods()
        }
    }
}
