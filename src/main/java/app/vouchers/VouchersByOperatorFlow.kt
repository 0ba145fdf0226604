/*
 * Emits one list of an operator's vouchers, passing id and filter to the service unchanged even
 * when null, with each item mapped through VoucherMapper inside callVoucher.
 */
package app.vouchers

import kotlinx.coroutines.flow.FlowCollector
import app.network.VoucherMapper
import text.field.GetMilestonesUseCase
import app.network.callVoucher
import com.welnevo.xmartplace.new_architecture.features.vouchers.data.VoucherApiService

suspend fun FlowCollector<Any?>.VouchersByOperatorFlow(
    repository: GetMilestonesUseCase<VoucherApiService>,
    id: String?,
    filter: String?
) = emit(
    repository.service.callVoucher {
        getVouchersByOperator(id, filter).items.map { VoucherMapper.map(it) }
    }
)
