/*
 * Marks the voucher list as loading before the fetch starts, so the screen shows loading while it
 * runs, then loads vouchers through getAllVouchersUseCase and hands the result to the screen. The
 * work runs on viewModelScope, so it stops when the view model is cleared. Failures reach
 * ErrorHandlingLambda instead of the launch.
 */
package app.destinations

import androidx.lifecycle.viewModelScope
import app.emitter.ResultFlowMapperOne
import app.network.toFlow
import app.pairing.handlers.ScreenCollector
import app.support3.ErrorHandlingLambda
import app.vouchers.VouchersByOperatorFlow
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VoucherListViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads all vouchers into the voucher list screen
 */
fun VoucherListViewModel.loadVoucherList() {
    // Run coroutine on view model scope
    viewModelScope.launch {
        // Update view state
        mutableState.update { it.copy(isLoading = true) }
        // Cold builder: this block runs only when the chain below is collected.
        val getAllVouchersFlow = flow {
            VouchersByOperatorFlow(
                getAllVouchersUseCase.useCase.dataSource(),
                null,
                null
            )
        }
        // flatMapConcat flattens each mapped Flow in turn before it takes the next value.
        getAllVouchersFlow.toFlow()
            .flatMapConcat { ResultFlowMapperOne(2, null).invoke(it, null) as Flow<*> }
            .catch(ErrorHandlingLambda(this@loadVoucherList))
            .collect(ScreenCollector(screen = this@loadVoucherList))
    }
}
