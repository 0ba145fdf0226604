/*
 * Wraps a single AppError in a value type with generated equality, copy and toString.
 */
package app.hilt2

import errors.AppError

data class ShowError(
    val error: AppError
)
