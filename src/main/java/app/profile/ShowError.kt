package app.profile

import errors.AppError

/**
 * One-shot UI event carrying the error to show.
 */
data class ShowError(
    val error: AppError,
)
