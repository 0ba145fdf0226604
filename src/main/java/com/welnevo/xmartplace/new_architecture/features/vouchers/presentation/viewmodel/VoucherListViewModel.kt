/*
 * View model for a voucher list: the base state starts with isLoading true, creation launches
 * loadVoucherList once in viewModelScope, and reset runs the same load again directly, outside a
 * coroutine.
 */
package com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import speedcharge.GetAllSpeedChargeUseCase
import app.usecase.NoOpStrategy
import app.destinations.VoucherListState
import app.destinations.loadVoucherList
import kotlinx.coroutines.launch
import app.scan.PaymentMethodResultHolder

class VoucherListViewModel(
    val getAllVouchersUseCase: PaymentMethodResultHolder,
    getElectricVouchersUseCase: GetAllSpeedChargeUseCase,
    getVouchersByOperatorUseCase: NoOpStrategy
) : EventViewModel<VoucherListState>(VoucherListState(isLoading = true)) {

    val stateFlow = MutableLiveData<VoucherListState>()

    init {
        // viewModelScope cancels this load if the view model is cleared first.
        viewModelScope.launch {
            loadVoucherList()
        }
    }

    /** Loads the list again (the error screen's retry). */
    fun reset() = loadVoucherList()
}
