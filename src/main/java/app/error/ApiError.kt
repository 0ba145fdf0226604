package app.error

/**
 * Error of a call as the view models read it: [HttpError] (status and body), [NetworkError],
 * [UnknownAppError], or one of the fixed [ScaleMode] instances. [message] is the text an error
 * screen shows (the invite conditions screen's warning): the backend's own for an errors.AppError.
 */
abstract class ApiError {
    open val message: String? get() = null
}
