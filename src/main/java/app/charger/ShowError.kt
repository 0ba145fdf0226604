/*
 * Carries one AppError as a value, so equal errors give equal ShowError instances.
 */
package app.charger

import errors.AppError

data class ShowError(val error: AppError)
