package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel

import app.payment.methods.EventViewModel
import kotlinx.coroutines.flow.update
import app.rfid.presentation.ActivationState
import app.resultmap.RepositoryHolder as RfidCardRequestUseCase
import app.resultmap.RepositoryHolderAlt as RfidCardStateUseCase

class RfidActivationViewModel(
    private val validateRfidUseCase: RfidCardStateUseCase,
    private val activateRfidUseCase: RfidCardRequestUseCase
) : EventViewModel<ActivationState>(ActivationState(false, null, null, null, null, null)) {
    
    fun validateRfidUid(rfidUid: String) {
        // Accepts exactly eight ASCII letters or digits, so "ab12CD34" passes while seven or nine
        // characters, spaces or symbols fail.
        val isValid = rfidUid.matches(Regex("^[a-zA-Z0-9]{8}$"))
        // Only the validity flag changes; the other state fields keep their values.
        _state.update { it.copy(isRfidUidCardValid = isValid) }
    }
}
