package errors

/**
 * Error of an API call, already mapped to one of its kinds; [error] is the message shown or logged.
 */
sealed class AppError(open val error: String)
