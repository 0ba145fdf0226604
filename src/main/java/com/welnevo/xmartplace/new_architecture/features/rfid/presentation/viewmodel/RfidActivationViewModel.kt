package com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import app.rfid.flow.ActivateCardFlow
import app.rfid.flow.DisableCardFlow
import app.rfid.presentation.ActivateRfidCard
import app.rfid.presentation.ActivationErrorHandler
import app.scan.PaymentMethodResultHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ApiResult
import result.Failure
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

    /** The add-payment step activates the card read on the activation screen (see [ActivateRfidCard]). */
    fun activateCard(rfidUid: String?) {
        viewModelScope.launch { ActivateRfidCard(rfidUid, this@RfidActivationViewModel).invoke() }
    }

    /** One result per call: the rfid service's activation of [rfidUid]. */
    fun activateCardUseCase(rfidUid: String): Flow<ApiResult> =
        flow { ActivateCardFlow(activateRfidUseCase.repository.service as PaymentMethodResultHolder, rfidUid)(this) }

    /** A failure goes the way of a thrown error; otherwise the card is activated and loading ends. */
    suspend fun onActivationResult(result: ApiResult) {
        if (result is Failure) return ActivationErrorHandler(this).invoke(Throwable(result.appError.toString()))
        _state.update { it.copy(isLoading = false, rfidCardActivated = true) }
    }

    /** One result per call: the rfid service's disable of [rfidUid] (see [DisableRfidCard]). */
    fun disableCardUseCase(rfidUid: String): Flow<ApiResult> =
        flow { DisableCardFlow(validateRfidUseCase.repository.service as PaymentMethodResultHolder, rfidUid)(this) }

    /** A failure goes the way of a thrown error; otherwise loading ends. */
    suspend fun onDisableResult(result: ApiResult) {
        if (result is Failure) return ActivationErrorHandler(this).invoke(Throwable(result.appError.toString()))
        _state.update { it.copy(isLoading = false) }
    }
}
