/*
 * A UiState that carries an AppError for the screen to show.
 */
package app.nav.mbway

import errors.AppError

data class ShowError(val error: AppError) : UiState()
