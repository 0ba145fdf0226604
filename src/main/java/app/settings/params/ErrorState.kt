/*
 * Setting subtype holding an AppError, a sibling of MilestonesState as screen state.
 */
package app.settings.params

import errors.AppError

class ErrorState(val appError: AppError) : Setting()
