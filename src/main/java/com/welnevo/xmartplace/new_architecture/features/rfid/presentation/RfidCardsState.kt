package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi

/** The card list as the list screens show it: none yet, the cards, or a failure's message. */
sealed class RfidCardsState {
    object Empty : RfidCardsState()
    data class Success(val cards: List<RfidCardUi>) : RfidCardsState()
    data class Error(val message: String?) : RfidCardsState()
}
