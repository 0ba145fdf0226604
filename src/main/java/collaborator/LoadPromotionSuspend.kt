/*
 * Loads a promotion detail by id: it builds a network flow from the repository's ServiceHolder and
 * maps it through PromotionNavAction.Success. A StateCollector in detail mode (0) then writes each
 * result into state.
 */
package collaborator

import service.ServiceHolder
import app.network.toFlow
import app.state3.PromotionNavAction
import app.dravania.PartnerDetailFlow
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.TaldeTroCollaboratorDetailViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat

suspend fun TaldeTroCollaboratorDetailViewModel.loadPromotion(id: String) {
    val repository = getVipDistrictByIdUseCase.repository
    val repositoryInstance = repository.instance
    val realRepository = repositoryInstance as ServiceHolder
    val networkFlow = PartnerDetailFlow(realRepository, id).toFlow()
    val ApiResultFlow = networkFlow.flatMapConcat( PromotionNavAction.Success )
    // Once catch reports the exception through collectError, the flow completes; exceptions thrown
    // inside StateCollector are downstream and still reach the caller.
    val safeFlow = ApiResultFlow.catch { cause -> this@loadPromotion.collectError(cause) }
    safeFlow.collect(StateCollector(this, 0))
}
