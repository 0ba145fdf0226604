/*
 * Exposes the tag list as a cold flow; each collection calls the service again and emits one
 * ApiResult from callPartner.
 */
package app.dravania

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import service.ServiceHolder
import app.network.callPartner
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.TagVipDistrictDomainModel
import result.ApiResultOf as ApiResult

fun TagsFlow(serviceHolder: ServiceHolder): Flow<ApiResult<List<TagVipDistrictDomainModel>?>> = flow {
    emit(serviceHolder.service.callPartner(TagsFetcher()))
}
