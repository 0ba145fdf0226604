package result

/**
 * Outcome of an API call: [Success] with the body, or [Failure] with the mapped [errors.AppError].
 */
sealed class ApiResult
