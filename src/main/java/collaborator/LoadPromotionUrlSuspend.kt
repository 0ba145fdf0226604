/*
 * Loads the cashback URL for an id along the same path as loadPromotion, mapping through
 * WalletNavAction.Success. A StateCollector in URL mode (1) then writes each result.
 */
package collaborator

import service.ServiceHolder
import app.network.toFlow
import app.state3.WalletNavAction
import app.dravania.CashBackUrlFlow
import com.welnevo.xmartplace.new_architecture.features.dravania.domain.TaldeTroCollaboratorDetailViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat

suspend fun TaldeTroCollaboratorDetailViewModel.loadPromotionUrl(id: String) {
    val repository = getVipDistrictUrlUseCase.repository
    val repositoryInstance = repository.instance
    val realRepository = repositoryInstance as ServiceHolder
    val networkFlow = CashBackUrlFlow(realRepository, id).toFlow()
    val ApiResultFlow = networkFlow.flatMapConcat( WalletNavAction.Success )
    // Only upstream exceptions reach this catch, and the flow ends after collectError runs.
    val safeFlow = ApiResultFlow.catch { cause -> this@loadPromotionUrl.collectError(cause) }
    safeFlow.collect(StateCollector(this, 1))
}
