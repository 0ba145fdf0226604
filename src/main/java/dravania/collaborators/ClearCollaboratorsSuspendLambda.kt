/*
 * Sets the page to -1, reloads through loadNextPage with null tags, and emits CollaboratorsUpdate
 * only after that call returns.
 */
package dravania.collaborators

import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel.TaldeTroCollaboratorViewModel
import kotlinx.coroutines.flow.update

suspend fun TaldeTroCollaboratorViewModel.clearCollaborators() {
    // Reset paging and load again without tags
    _state.update { it.copy(page = -1) }
    loadNextPage(null)
    events.emit(CollaboratorsUpdate)
}
