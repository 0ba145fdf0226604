/*
 * Exposes one page of tag-filtered promotions as a cold flow that emits a single ApiResult.
 */
package app.dravania

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import service.ServiceHolder
import app.network.callPartner
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.model.CollaboratorsDomainModel
import result.ApiResultOf as ApiResult

fun CollaboratorsFlow(serviceHolder: ServiceHolder, page: Int, selectedTags: List<String>?): Flow<ApiResult<CollaboratorsDomainModel?>> = flow {
    // Page and tags are fixed when the fetcher is built, so collecting again repeats the same
    // request.
    emit(serviceHolder.service.callPartner(CollaboratorsFetcher(page, selectedTags)))
}
