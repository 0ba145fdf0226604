package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel

import app.payment.methods.EventViewModel
import app.rfid.presentation.CardRequestState
import app.resultmap.RepositoryHolderAlt as RfidCardStateUseCase

/**
 * The state starts not loading, with no result and the flag false.
 */
class RfidOperationsViewModel(
    private val disableRfidCardUseCase: RfidCardStateUseCase
) : EventViewModel<CardRequestState>(CardRequestState(false, null, false)) {
}
