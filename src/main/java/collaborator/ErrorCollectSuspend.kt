package collaborator

import com.welnevo.xmartplace.new_architecture.features.dravania.domain.TaldeTroCollaboratorDetailViewModel
import errors.AppError
import errors.UnknownError
import kotlinx.coroutines.flow.update

/**
 * Helper: cuando el flow lanza una excepción, la emitimos como error puntual.
 */
suspend fun TaldeTroCollaboratorDetailViewModel.collectError(cause: Throwable) {
    // Every exception, whatever its type, is reported as UnknownError carrying only its
    // toString().
    val error: AppError = UnknownError(cause.toString())
    _state.update { it.copy(isLoading = false) }
    // This goes to the one-off event stream rather than the state, so the error is not replayed on
    // re-collection.
    _errorEvent.emit(ShowError(error))
}
