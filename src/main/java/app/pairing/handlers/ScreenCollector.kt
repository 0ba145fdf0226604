package app.pairing.handlers

import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VouchersToProcessViewModel
import kotlinx.coroutines.flow.FlowCollector

// Collects flow values and dispatches them by kind to the owning screen or view model. Every kind
// waits in ScreenCollector.2.kt (pending), line for line, until its screen's classes are in the
// build (kind 23, the vouchers to process, needs VoucherMapper.toVoucherData and
// VoucherState.copyWith); until then a collected value is dropped.
class ScreenCollector(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    constructor(screen: VouchersToProcessViewModel) : this(screen, 23)

    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> {}
        }
    }
}
