/*
 * Runs one card-list action chosen by kind: the fragment's fallback action, navigation to
 * card-name editing, or navigation to card disabling, each of the last two with the current card
 * number.
 */
package app.rfid

import app.ui2.NavigationHelper
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidListFragment

internal class RfidListActionLambda(
    private val fragment: RfidListFragment,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> fragment.fallbackAction()
            // Both navigating kinds do nothing when there is no card or no card number.
            1 -> fragment.card?.cardNumber?.let { n ->
                NavigationHelper.findNavController(fragment).navigate(
                    RfidListFragmentDirections.actionRfidListFragmentToCardEditNameFragment(n)
                )
            }
            else -> fragment.card?.cardNumber?.let { n ->
                val directions = RfidListFragmentDirections
                    .actionRfidListFragmentToRfidDisableCardFragment(n)
                NavigationHelper.findNavController(fragment).navigate(directions)
            }
        }
    }
}
