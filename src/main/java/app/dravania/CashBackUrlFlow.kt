/*
 * Wraps the cash-back link request in a cold flow that emits one ApiResult from callPartner.
 */
package app.dravania

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import service.ServiceHolder
import app.network.callPartner
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.PromoVipDistrictUrlDomainModel
import result.ApiResultOf as ApiResult

fun CashBackUrlFlow(serviceHolder: ServiceHolder, promoId: String): Flow<ApiResult<PromoVipDistrictUrlDomainModel?>> = flow {
    // Each collection reruns this block, so every collector sends a new request.
    emit(serviceHolder.service.callPartner(CashBackUrlFetcher(promoId)))
}
