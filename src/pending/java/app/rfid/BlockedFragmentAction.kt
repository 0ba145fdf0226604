/*
 * Button action for the blocked screen: mode 0 runs the fragment's buttonAction, and any other
 * mode navigates up through the fragment's nav controller.
 */
package app.rfid

import app.ui2.ButtonComposables
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidBlockedFragment

internal class BlockedFragmentAction(
    private val fragment: RfidBlockedFragment,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> fragment.buttonAction.invoke()
            else -> ButtonComposables.findNavController(fragment).navigateUp()
        }
    }
}
