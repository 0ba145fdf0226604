package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import cards.GetAllRfidCardsUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.rfid.presentation.RfidListState
import app.rfid.presentation.RfidListEvent

class RfidListViewModel(
    private val getAllRfidCardsUseCase: GetAllRfidCardsUseCase
) : EventViewModel<RfidListState>(RfidListState(false, null, null, null)) {
    
    fun loadRfidList() {
        viewModelScope.launch {
            // The loading flag is set before the call so the UI can show progress while the use
            // case suspends.
            _state.update { it.copy(isLoading = true) }
            val cards = getAllRfidCardsUseCase()
            // Loading is cleared and the cards are stored in one update, so observers never see
            // loading finished without the list.
            _state.update { it.copy(isLoading = false, cards = cards) }
            // The entry point moves on to the list once the cards are known.
            events.emit(RfidListEvent.NavigateToList)
        }
    }

    /** The empty list's link: the card request. */
    fun requestRfidCard() {
        viewModelScope.launch { events.emit(RfidListEvent.NavigateToRequest) }
    }
}
