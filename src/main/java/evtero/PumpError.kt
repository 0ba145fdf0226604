/*
 * Event that ErrorEmitter sends in mode 4 for one specific server error code.
 */
package evtero

import errors.AppError

data class PumpError(
	val error: AppError
) : EvteRoEvent()
