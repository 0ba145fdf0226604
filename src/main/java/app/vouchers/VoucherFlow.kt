/*
 * Emits one value: the single voucher fetched by id inside callVoucher on the API service and
 * mapped by VoucherMapper.
 */
package app.vouchers

import kotlinx.coroutines.flow.FlowCollector
import app.network.VoucherMapper
import text.field.GetMilestonesUseCase
import app.network.callVoucher
import com.welnevo.xmartplace.new_architecture.features.vouchers.data.VoucherApiService

suspend fun FlowCollector<Any?>.VoucherFlow(
    repository: GetMilestonesUseCase<VoucherApiService>,
    id: String
) = emit(
    repository.service.callVoucher {
        VoucherMapper.map(
            getVoucher(id)
        )
    }
)
