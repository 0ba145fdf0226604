package dravania.collaborators

import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel.TaldeTroCollaboratorViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

/**
 * Loading is set before the request, so a failure must clear it; the catch clears it and emits an
 * error event.
 */
suspend fun TaldeTroCollaboratorViewModel.loadCollaborators(page: Int, tags: List<Int>?) {
    updateStateLoading()

    vipDistrictListUseCase(page, tags)
        .catch {
            _state.update { state -> state.copy(isLoading = false) }
            showError(it)
        }
        .collect(CollaboratorsCollector(this, page))
}

private fun TaldeTroCollaboratorViewModel.updateStateLoading() {
    _state.update { it.copy(isLoading = true) }
}
