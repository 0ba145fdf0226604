/*
 * Restarts paging with the given tag filter, then emits CollaboratorsUpdate once loadNextPage
 * returns.
 */
package dravania.collaborators

import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel.TaldeTroCollaboratorViewModel
import kotlinx.coroutines.flow.update

suspend fun TaldeTroCollaboratorViewModel.updateCollaborators(tags: ArrayList<Int>) {
    // Reset paging before loading again
    _state.update { it.copy(page = -1) }
    loadNextPage(tags)
    events.emit(CollaboratorsUpdate)
}
