/*
 * Form snapshot holding a loading flag, an optional error and the send result.
 */
package app.support3

import errors.AppError

data class State(
    val isLoading: Boolean,
    val error: AppError?,
    val sendSuccess: Boolean,
)
