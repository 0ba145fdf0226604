package app.vouchers

import kotlinx.coroutines.flow.FlowCollector
import app.network.VoucherMapper
import text.field.GetMilestonesUseCase

/**
 * Emits one list, each voucher item mapped through VoucherMapper, filtered by operator and filter
 * string.
 */
suspend fun FlowCollector<Any?>.FilteredVouchersFlow(
    repository: GetMilestonesUseCase,
    operatorId: String,
    filter: String
) = emit(
    tb.callVoucher(repository.service) {
        getFilteredVouchers(operatorId, filter).items.map { VoucherMapper.map(it) }
    }
)
