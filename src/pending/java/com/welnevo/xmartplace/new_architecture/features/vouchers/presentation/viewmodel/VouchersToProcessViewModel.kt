package com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import app.destinations.VoucherState
import kotlinx.coroutines.launch
import orders.OrderType
import app.args.FilterChargePointsUseCase

/**
 * Holds voucher state for the process screen; the initial state reports loading until a fetch
 * completes.
 */
class VouchersToProcessViewModel(
    private val getVouchersUseCase: FilterChargePointsUseCase,
) : EventViewModel<VoucherState>(VoucherState(isLoading = true)) {

    private val mutableState = MutableLiveData<VoucherState>()

    private val state3 : MutableLiveData<VoucherState>

    init {
        // state3 and mutableState are the same LiveData instance, so a write through either is
        // seen by both.
        state3 = mutableState
    }

    fun fetchVoucherToProcess(voucherCompatibleFilter: OrderType) {
        viewModelScope.launch {
            // The second argument is always null from this screen.
            getVouchersUseCase.execute(voucherCompatibleFilter, null)
        }
    }
}
