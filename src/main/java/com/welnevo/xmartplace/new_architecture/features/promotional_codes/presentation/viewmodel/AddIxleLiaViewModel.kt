package com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixlelia.IxleLiaState
import ixlelia.SubmitPromotionalCode
import app.pairing.handlers.ScreenCollector
import app.support3.ErrorHandlingLambda
import app.flow.emitter.PfmHolder as PromotionalCodesUseCase

class AddIxleLiaViewModel(
    val addIxleLiaUseCase: PromotionalCodesUseCase
) : EventViewModel<IxleLiaState>(IxleLiaState(false, null, null)) {

    /**
     * Runs the use case on the IO dispatcher inside viewModelScope, so the call returns at once
     * and the work is cancelled when the view model is cleared; SubmitPromotionalCode writes the
     * result to the state.
     */
    fun addPromotionalCode(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            SubmitPromotionalCode(this@AddIxleLiaViewModel, code).submit()
        }
    }

    suspend fun handleError(e: Throwable) = ErrorHandlingLambda(1, this, null).invoke(null, e)

    suspend fun handleResult(result: Any?) = ScreenCollector(this, 15).emit(result)
}
