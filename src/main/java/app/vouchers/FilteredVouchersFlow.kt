/*
 * Emits one value, the list of vouchers for an operator and filter, fetched inside callVoucher on
 * the API service with each item mapped through VoucherMapper.
 */
package app.vouchers

import kotlinx.coroutines.flow.FlowCollector
import app.network.VoucherMapper
import text.field.GetMilestonesUseCase
import app.network.callVoucher
import com.welnevo.xmartplace.new_architecture.features.vouchers.data.VoucherApiService

suspend fun FlowCollector<Any?>.FilteredVouchersFlow(
    repository: GetMilestonesUseCase<VoucherApiService>,
    operatorId: String?,
    filter: String
) = emit(
    repository.service.callVoucher {
        getFilteredVouchers(operatorId, filter).items.map { VoucherMapper.map(it) }
    }
)
