/*
 * Loads the voucher for the ID it is built with as soon as it is created, and hands the result to
 * the screen. The ID is kept in the initial state, which starts as loading with no voucher. The
 * work runs on viewModelScope, so clearing the view model cancels it.
 */
package app.destinations

import androidx.lifecycle.viewModelScope
import app.emitter.ResultFlowMapperTwo
import app.network.toFlow
import app.pairing.handlers.ScreenCollector
import app.payment.methods.EventViewModel
import app.support3.ErrorHandlingLambda
import app.vouchers.VoucherFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import app.args.FilterChargePointsUseCase
import kotlinx.coroutines.launch
import text.field.GetMilestonesUseCase

/**
 * View model for the voucher details screen
 */
class VoucherDetailsViewModel(
    initialVoucherId: String,
    val getVoucherByIdUseCase: GetMilestonesUseCase<FilterChargePointsUseCase>
) : EventViewModel<VoucherDetailsState>(
    VoucherDetailsState(initialVoucherId, true, null, null)
) {

    /**
     * Loads the voucher of the current state and collects it into the screen
     */
    private fun loadVoucher() {

        // Run coroutine on view model scope
        viewModelScope.launch {
            // The flow builder is cold: this block runs only once the chain below is collected.
            val voucherFlow = flow {
                VoucherFlow(
                    getVoucherByIdUseCase.useCase.dataSource(), mutableState.value.initialVoucherId
                )
            }
            // Each upstream value is mapped to a Flow, and those flows are flattened in order;
            // failures go to ErrorHandlingLambda.
            voucherFlow.toFlow()
                .flatMapConcat { ResultFlowMapperTwo(2, null).invoke(it, null) as Flow<*> }
                .catch(ErrorHandlingLambda(this@VoucherDetailsViewModel))
                .collect(ScreenCollector(screen = this@VoucherDetailsViewModel))
        }
    }

    /**
     * Null until a voucher has loaded.
     */
    fun getScopeType() = state.value.voucher?.scope

    /**
     * Initial actions
     */
    init {
        loadVoucher()
    }
}
