/*
 * Turns a caught Throwable into UI feedback for the view model or flow that caseIndex selects.
 * Most branches cast payload to a specific view model, update its state, then emit a show-error
 * event that wraps UnknownError(error.toString()). Case 11 instead keeps the error in state and
 * emits no event. Case 4 sends the error downstream as a result value. The secondary constructors
 * fix the index that matches each voucher view model.
 */
package app.support3

import com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel.ChargeFilterViewModel
import com.welnevo.xmartplace.new_architecture.features.promotions.presentation.PromotionsViewModel
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.viewmodel.AddIxleLiaViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidListViewModel
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidOperationsViewModel
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VouchersToProcessViewModel
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VoucherListViewModel
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodViewModel
import errors.UnknownError
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewViewModel
import app.nav.mbway.ShowErrorEvent
import app.nav.mbway.ShowErrorMessage
import ixlelia.ShowError as PromoShowError
import app.rfid.presentation.ListShowError
import app.destinations.VoucherDetailsShowError
import app.destinations.VoucherDetailsViewModel
import app.destinations.VoucherListShowError
import app.destinations.VouchersToProcessShowError
import app.chargepoint2.ShowError as ChargeShowError
import app.network.errorResult as toResult
import app.promotions.PromotionsShowError

// Straight code of the coroutine body: one branch per case index.
// The branches that don't compile against the build yet wait in ErrorHandlingLambda.2.kt (pending).
class ErrorHandlingLambda(
    private val caseIndex: Int,
    private val payload: Any?,
    private val source: Any?,
) : suspend (Any?, Any?) -> Unit {
    /**
     * Binds index 9, so invoke casts payload to this same view model type. A mismatched index and
     * payload would fail with ClassCastException.
     */
    constructor(viewModel: VouchersToProcessViewModel) : this(9, viewModel, null)

    /**
     * Binds index 8, the voucher list branch.
     */
    constructor(viewModel: VoucherListViewModel) : this(8, viewModel, null)

    /**
     * Binds index 7, the voucher details branch.
     */
    constructor(viewModel: VoucherDetailsViewModel) : this(7, viewModel, null)

    /**
     * Only case 4 reads receiver, as a FlowCollector. Every branch casts argument to Throwable, so
     * a non-Throwable argument throws ClassCastException.
     */
    override suspend fun invoke(receiver: Any?, argument: Any?) {
        // Any index not listed, for example 0 or 5, falls through to else and has its payload cast
        // to ChargeFilterViewModel.
        when (caseIndex) {
            7 -> {
                val error = argument as Throwable
                val vm = payload as VoucherDetailsViewModel
                // State changes before the suspending emit, so the cleared voucher is already in
                // place even if the emit waits for collectors.
                vm.state.update { it.copy(voucher = null) }
                // Throwable.toString() gives the class name plus the message, for example
                // "java.io.IOException: timeout". UnknownError wraps that text.
                vm.events.emit(VoucherDetailsShowError(UnknownError(error.toString())))
            }
            8 -> {
                val error = argument as Throwable
                val vm = payload as VoucherListViewModel
                vm.state.update { it.copy(isLoading = false) }
                vm.events.emit(VoucherListShowError(UnknownError(error.toString())))
            }
            1 -> {
                val error = argument as Throwable
                val vm = payload as AddIxleLiaViewModel
                vm.state.update { it.copy(isLoading = false) }
                vm.events.emit(PromoShowError(UnknownError(error.toString())))
            }
            9 -> {
                val error = argument as Throwable
                val vm = payload as VouchersToProcessViewModel
                // The state error is reset to null, so this failure reaches the screen only as the
                // one-off event.
                vm.state.update { it.copy(error = null) }
                vm.events.emit(VouchersToProcessShowError(UnknownError(error.toString())))
            }
            11 -> {
                val error = argument as Throwable
                // Unlike the other view model branches, nothing is emitted here.
                val vm = payload as RfidOperationsViewModel
                // The error stays in the state, where the disable screen reads it.
                vm.state.update { it.copy(isLoading = false, error = UnknownError(error.toString())) }
            }
            10 -> {
                val error = argument as Throwable
                val vm = payload as RfidListViewModel
                vm.state.update { it.copy(isLoading = false) }
                vm.events.emit(ListShowError(UnknownError(error.toString())))
            }
            12 -> {
                val error = argument as Throwable
                val vm = payload as AddMBWayMethodViewModel
                // Clears the last MB Way response so that a stale result is not shown alongside
                // the error.
                vm.state.update { it.copy(addMbWayResponse = null) }
                vm.events.emit(ShowErrorEvent(UnknownError(error.toString())))
            }
            13 -> {
                val error = argument as Throwable
                val vm = payload as AddSibsCardWebViewViewModel
                // Drops the tokenize result before the error message is emitted.
                vm.state.update { it.copy(tokenizeSibs = null) }
                vm.events.emit(ShowErrorMessage(UnknownError(error.toString())))
            }
            3 -> {
                val error = argument as Throwable
                val vm = payload as PromotionsViewModel
                vm.state.update { it.copy(error = null) }
                vm.events.emit(PromotionsShowError(UnknownError(error.toString())))
            }
            4 -> {
                // Here receiver is the downstream collector, not a view model. The throwable is
                // mapped through errorResult and emitted as a value instead of being rethrown.
                val collector = receiver as FlowCollector<Any?>
                collector.emit(toResult(argument as Throwable))
            }
            else -> {
                val error = argument as Throwable
                val vm = payload as ChargeFilterViewModel
                // Only isLoading is reset. The rest of the filter state is kept as it was.
                vm.state.update {
                    it.copy(
                        isLoading = false,
                    )
                }
                vm.events.emit(ChargeShowError(UnknownError(error.toString())))
            }
        }
    }
}
