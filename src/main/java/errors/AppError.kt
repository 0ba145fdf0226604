package errors

/**
 * Error of an API call, already mapped to one of its kinds; [error] is the message shown or logged.
 * The view models' error callbacks take it as the app.error.ApiError they read.
 */
sealed class AppError(open val error: String) : app.error.ApiError() {
    override val message: String? get() = error
}
