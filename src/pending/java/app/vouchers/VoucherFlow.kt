package app.vouchers

import kotlinx.coroutines.flow.FlowCollector
import app.network.VoucherMapper
import text.field.GetMilestonesUseCase

/**
 * Emits a single voucher fetched by id and mapped through VoucherMapper.
 */
suspend fun FlowCollector<Any?>.VoucherFlow(
    repository: GetMilestonesUseCase,
    id: String
) = emit(
    tb.callVoucher(repository.service) {
        VoucherMapper.map(
            getVoucher(id)
        )
    }
)
