/*
 * Navigates from the card list to the shipment-data screen with the current card's shipment data,
 * and does nothing when the card or its data is null.
 */
package app.rfid

import app.ui2.NavigationHelper
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidListFragment

internal class PellaRiaController(
    private val fragment: RfidListFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.card?.shipmentData?.let { NavigationHelper.findNavController(fragment).navigate(RfidListFragmentDirections.actionRfidListFragmentToShipmentDataFragment(it)) }
    }
}
