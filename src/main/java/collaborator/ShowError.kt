package collaborator

import errors.AppError

/**
 * Evento puntual de un error. No se guarda en state.
 */
data class ShowError(val error: AppError)
