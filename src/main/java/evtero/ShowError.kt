/*
 * Event wrapping an AppError that ErrorEmitter and ResultCollector emit for general failures.
 */
package evtero

import errors.AppError

data class ShowError(
	val error: AppError
) : EvteRoEvent()
