package com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import app.destinations.VoucherState
import kotlinx.coroutines.launch
import rules.Rule as OrderType
import app.args.FilterChargePointsUseCase
import app.destinations.loadVouchersToProcess
import app.zentador.ScopeType
import rules.Rule

/**
 * Holds voucher state for the process screen; the initial state reports loading until a fetch
 * completes.
 */
class VouchersToProcessViewModel(
    val getVouchersUseCase: FilterChargePointsUseCase,
) : EventViewModel<VoucherState>(VoucherState(isLoading = true)) {

    private val mutableState = MutableLiveData<VoucherState>()

    private val state3 : MutableLiveData<VoucherState>

    init {
        // state3 and mutableState are the same LiveData instance, so a write through either is
        // seen by both.
        state3 = mutableState
    }

    /** Loads the vouchers usable under the scope and compatible with the rule's product. */
    fun init(scope: ScopeType?, rule: Rule) = loadVouchersToProcess(scope, rule)

    fun fetchVoucherToProcess(voucherCompatibleFilter: OrderType) {
        // The scope is always null from this screen.
        loadVouchersToProcess(null, voucherCompatibleFilter)
    }
}
