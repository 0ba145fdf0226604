package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import app.rfid.RfidRequestCardToRecipientDirections
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidRequestCardRecipientUi

/** The card request's way to the recipient form, with the recipient entered so far. */
object RfidRequestCardFragmentDirections {
    fun actionRfidRequestCardFragmentToRecipientFragment(data: RfidRequestCardRecipientUi) =
        RfidRequestCardToRecipientDirections(data)
}
