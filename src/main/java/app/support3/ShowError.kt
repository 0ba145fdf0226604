/*
 * One-off event value that carries an AppError for the screen to show.
 */
package app.support3

import errors.AppError

data class ShowError(val error: AppError)
