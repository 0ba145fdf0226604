package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import app.rfid.flow.DisableCardFlow
import app.rfid.presentation.CardRequestState
import app.scan.PaymentMethodResultHolder
import errors.AppError
import app.rfid.presentation.checkCardUid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ApiResult
import app.resultmap.RepositoryHolderAlt as RfidCardStateUseCase

/**
 * The state starts not loading, with no result and the flag false.
 */
class RfidOperationsViewModel(
    private val disableRfidCardUseCase: RfidCardStateUseCase
) : EventViewModel<CardRequestState>(CardRequestState(false, null, false)) {

    /** The disable screen's reading of the state: loading, an error to show, or idle. */
    sealed interface State {
        object Loading : State
        object Idle : State
        class Error(val message: AppError) : State

        companion object {
            fun of(state: CardRequestState): State = when {
                state.isLoading -> Loading
                state.error != null -> Error(state.error)
                else -> Idle
            }
        }
    }

    sealed interface Event {
        object DisableSuccess : Event
    }

    /** The rfid service's disable of [cardUid] (see [checkCardUid]): a failure stays in the state, a success is an event. */
    fun disableCard(cardUid: String) {
        viewModelScope.launch { checkCardUid(this@RfidOperationsViewModel, cardUid) }
    }

    /** One result per call: the rfid service's disable of [cardUid]. */
    fun disableCardUseCase(cardUid: String): Flow<ApiResult> =
        flow { DisableCardFlow(disableRfidCardUseCase.repository.service as PaymentMethodResultHolder, cardUid)(this) }

    fun consumeError() {
        _state.update { it.copy(error = null) }
    }
}
