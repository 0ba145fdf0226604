/*
 * Exposes one promotion's detail, mapped by PromoDetailMapper, as a cold flow that emits one
 * ApiResult per collection.
 */
package app.dravania

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import service.ServiceHolder
import app.network.callPartner
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.PromoVipDistrictDomainModel
import result.ApiResultOf as ApiResult

fun PartnerDetailFlow(serviceHolder: ServiceHolder, promoId: String): Flow<ApiResult<PromoVipDistrictDomainModel?>> = flow {
    emit(serviceHolder.service.callPartner(PromoDetailMapper(promoId)))
}
