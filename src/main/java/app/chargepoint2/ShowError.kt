/*
 * Filter event whose only payload is the AppError it was built with.
 */
package app.chargepoint2

import errors.AppError

data class ShowError(val error: AppError) : FilterEvent()
