/*
 * UI state that wraps an AppError for the screen to react to.
 */
package app.style

import errors.AppError

class ErrorState(val error: AppError) : BaseStyle() {
}
