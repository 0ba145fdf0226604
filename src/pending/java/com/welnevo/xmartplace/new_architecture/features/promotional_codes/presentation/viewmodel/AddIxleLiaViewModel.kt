package com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixlelia.IxleLiaState
import usecases.PromotionalCodesUseCase

class AddIxleLiaViewModel(
    private val addIxleLiaUseCase: PromotionalCodesUseCase
) : EventViewModel<IxleLiaState>(IxleLiaState(false, null, null)) {

    /**
     * Runs the use case on the IO dispatcher inside viewModelScope, so the call returns at once
     * and the work is cancelled when the view model is cleared; the result is not written to the
     * state here.
     */
    fun addPromotionalCode(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            addIxleLiaUseCase(code)
        }
    }
}
