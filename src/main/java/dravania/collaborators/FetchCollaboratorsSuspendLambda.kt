/*
 * Requests the tag list and collects its results with ScreenCollector.
 */
package dravania.collaborators

import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel.TaldeTroCollaboratorViewModel
import app.pairing.handlers.ScreenCollector
import kotlinx.coroutines.flow.catch

suspend fun TaldeTroCollaboratorViewModel.fetchCollaborators() {
    // The catch only sees exceptions from the use case flow and turns them into TagsError; one
    // thrown inside the collector is not caught here.
    vipDistrictTagsUseCase()
        .catch { showTagsError(it) }
        .collect(ScreenCollector(this, 17))
}
