package app.rfid

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi

/** Where the card request screen goes: the recipient form, with the recipient shown so far (null: the form starts empty). */
object RfidRequestCardFragmentDirections {
    fun actionRfidRequestCardFragmentToRecipientFragment(data: RfidRequestCardRecipientUi?): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.action_rfidRequestCardFragment_to_rfidRequestCardRecipientFragment
        override val arguments: Bundle get() = Bundle().apply { putParcelable("data", data) }
    }
}
