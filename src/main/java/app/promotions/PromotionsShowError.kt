package app.promotions

import errors.AppError

/** The promotions list's failure, as an event for its screen (ErrorHandlingLambda kind 3, ScreenCollector kind 16). */
data class PromotionsShowError(val error: AppError)
