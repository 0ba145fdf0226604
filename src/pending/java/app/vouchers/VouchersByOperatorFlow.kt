package app.vouchers

import kotlinx.coroutines.flow.FlowCollector
import app.network.VoucherMapper
import text.field.GetMilestonesUseCase

/**
 * Emits the operator's vouchers narrowed by filter, each item mapped through VoucherMapper.
 */
suspend fun FlowCollector<Any?>.VouchersByOperatorFlow(
    repository: GetMilestonesUseCase,
    id: String,
    filter: String
) = emit(
    tb.callVoucher(repository.service) {
        getVouchersByOperator(id, filter).items.map { VoucherMapper.map(it) }
    }
)
