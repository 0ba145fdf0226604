/*
 * Event that carries an AppError for the screen to show.
 */
package app.rfid.presentation

import errors.AppError

data class ShowError(val error: AppError) : RequestCardEvent()
