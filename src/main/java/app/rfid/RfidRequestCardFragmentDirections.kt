package app.rfid

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi

/** Where the card request screen goes: the recipient form, with the recipient shown so far if any. */
object RfidRequestCardFragmentDirections {
    fun actionRfidRequestCardFragmentToRecipientFragment(data: RfidRequestCardRecipientUi?): NavDirections =
        if (data != null) RfidRequestCardToRecipientDirections(data)
        else ActionOnlyNavDirections(R.id.action_rfidRequestCardFragment_to_rfidRequestCardRecipientFragment)
}
