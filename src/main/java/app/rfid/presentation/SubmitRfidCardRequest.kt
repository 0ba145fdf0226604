/*
 * Assembles a card request from the request view model's recipient, country and address fields,
 * then hands each result of the request flow to onRequestCardResult.
 */
package app.rfid.presentation

import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RequestRfidCard
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidRequestCardViewModel
import util.EventModelFactory

/**
 * Builds a [RequestRfidCard] from the form values of [RfidRequestCardViewModel],
 * submits it and passes every result back to the view model.
 */
class SubmitRfidCardRequest(private val viewModel: RfidRequestCardViewModel) {
    suspend fun invoke() {
        // The !! reads throw NullPointerException when the recipient, country, phone number,
        // postal code or city is unset.
        val recipientFlow: RfidRequestCardRecipientUi = viewModel.recipient.value!!
        val recipientName = "${recipientFlow.name} ${recipientFlow.lastName}"
        val recipientFlow1 = recipientFlow.email
        val rfidCardNumberValue = viewModel.country.value!!
        val recipientFlow2 = recipientFlow.phone.let { representation ->
            val representation1 = representation.areacode.removePrefix("+")
            val result: String = EventModelFactory.formatPhone(representation1.toInt(), "+")
            return@let result
        }

        val rfidNumber = recipientFlow.phone.number!!
        val suffixValue = viewModel.id.value
        val addressValue = viewModel.street.value
        // Joins id and street with one space, for example "12" and "Main St" give "12 Main St"; a
        // null street leaves the id alone.
        val address1: String = suffixValue + if (addressValue == null) "" else " $addressValue"

        val address2 = viewModel.postalCode.value!!
        val cityValue = viewModel.city.value!!
        val zipCodeValue = viewModel.region.value
        // A null postal code adds nothing, otherwise it follows after ", ", for example "Madrid".
        val postalCode: String = cityValue + if (zipCodeValue == null) "" else ", $zipCodeValue"
        // The arguments are positional, so this order alone decides which RequestRfidCard field
        // gets each value.
        val request = RequestRfidCard(
            recipientName,
            recipientFlow1,
            rfidCardNumberValue,
            recipientFlow2,
            rfidNumber,
            address1,
            address2,
            postalCode
        )

        // There is no catch here, so a failing request flow throws out of invoke.
        viewModel.requestRfidCard(request)
            .collect { result -> viewModel.onRequestCardResult(result) }
    }
}
