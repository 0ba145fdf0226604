/*
 * Turns a caught throwable into an error event by wrapping its toString text in UnknownError;
 * showError emits ShowError, and showTagsError emits TagsError.
 */
package dravania.collaborators

import com.welnevo.xmartplace.new_architecture.features.dravania.presentation.viewmodel.TaldeTroCollaboratorViewModel
import errors.UnknownError

suspend fun TaldeTroCollaboratorViewModel.showError(throwable: Throwable) {
    events.emit(ShowError(UnknownError(throwable.toString())))
}

suspend fun TaldeTroCollaboratorViewModel.showTagsError(throwable: Throwable) {
    events.emit(TagsError(UnknownError(throwable.toString())))
}
