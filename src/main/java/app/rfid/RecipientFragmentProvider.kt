/*
 * Backs the recipient screen of the card request flow. One provider wraps its view model in a
 * RequestCardViewModelOwner. A save action reads the entered name, email and phone, builds a
 * RfidRequestCardRecipientUi and posts it as a fragment result under rk_request_card_recipient. It
 * then pops this screen.
 */
package app.rfid

import com.welnevo.xmartplace.api.models.user.PhoneM
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.RfidRequestCardRecipientFragment
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi
import app.rfid.presentation.RequestCardViewModelOwner
import app.network.FragmentResultApi
import app.ui2.BundleUtils
import app.ui2.NavigationHelper

class RecipientFragmentProvider(private val fragment: RfidRequestCardRecipientFragment) : () -> RequestCardViewModelOwner {
    override fun invoke(): RequestCardViewModelOwner {
        return RequestCardViewModelOwner(fragment.viewModel)
    }
}

class RecipientSaveAction(private val fragment: RfidRequestCardRecipientFragment) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        // A null field becomes an empty string, so a recipient is built even from an untouched
        // form.
        val name = model.firstName.value ?: ""
        val lastName = model.lastName.value ?: ""
        val email = model.email.value ?: ""
        val countryCodeWithPlus = model.phonePrefix.value ?: ""
        val phone = model.phone.value ?: ""

        val phoneM = PhoneM()
        // The prefix is stored as the area code exactly as entered.
        phoneM.areacode = countryCodeWithPlus
        phoneM.number = phone
        val recipient = RfidRequestCardRecipientUi(name, lastName, email, phoneM)

        // Hand the recipient back to the request card screen and close this one
        FragmentResultApi.setResult(
            BundleUtils.toBundle("rk_request_card_recipient" to recipient),
            fragment,
            "rk_request_card_recipient"
        )
        // The result is posted before the pop, so it is pending when the previous screen resumes.
        NavigationHelper.findNavController(fragment).popBackStack()
    }
}
