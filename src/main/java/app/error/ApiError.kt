package app.error

/**
 * Error of a call as the view models read it: [HttpError] (status and body), [NetworkError],
 * [UnknownAppError], or one of the fixed [ScaleMode] instances.
 */
abstract class ApiError
