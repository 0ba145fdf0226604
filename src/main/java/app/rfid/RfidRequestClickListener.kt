/*
 * Handles clicks on the card-request screen, where kind fixes each instance to one action: setting
 * the view model's dismissSuggestions flag, or moving through the fragment's nav controller.
 */
package app.rfid

import android.view.View
import app.ui2.NavigationHelper
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardFragment

internal class RfidRequestClickListener(
    private val fragment: RfidRequestCardFragment,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * kind 0 dismisses suggestions, 1 opens recipient editing with the current recipient, any
     * other kind goes back.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.viewModel.dismissSuggestions.value = true
            1 -> {
                // The recipient is read when the click happens, so the latest value is passed, not
                // the value at construction.
                NavigationHelper.findNavController(fragment)
                    .navigate(
                        RfidRequestCardFragmentDirections
                            .actionRfidRequestCardFragmentToRecipientFragment(fragment.viewModel.recipient.value)
                    )
            }
            else -> {
                NavigationHelper.findNavController(fragment).popBackStack()
            }
        }
    }
}
