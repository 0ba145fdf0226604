/*
 * Error event that showError emits for a failed collaborator load.
 */
package dravania.collaborators

import errors.AppError

data class ShowError(val error: AppError) : GowCLubDetailEvent()
