/*
 * Handles card-list clicks: kind 0 navigates to station details and every other kind navigates to
 * the profile.
 */
package app.rfid

import android.view.View
import app.ui2.NavigationHelper
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidListFragment

internal class RfidListClickListener(
    private val fragment: RfidListFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Unlike RfidListActionLambda, this branch passes the card number even when it is
            // null, so the destination gets null when no card is set.
            0 -> NavigationHelper.findNavController(fragment)
                .navigate(RfidListFragmentDirections
                    .actionRfidListFragmentToStationDetailsFragment(fragment.card?.cardNumber))

            else -> NavigationHelper.findNavController(fragment)
                .navigate(RfidListFragmentDirections
                    .actionRfidListFragmentToProfileFragment())
        }
    }
}
