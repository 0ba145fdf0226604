package app.rfid

import androidx.navigation.NavDirections
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi

/** Where the card request screen goes: the recipient form, with the recipient shown so far (null: the form starts empty). */
object RfidRequestCardFragmentDirections {
    fun actionRfidRequestCardFragmentToRecipientFragment(data: RfidRequestCardRecipientUi?): NavDirections = RfidRequestCardToRecipientDirections(data)
}
