package app.trampoline

/**
 * Outcome of a call as the terms blocks read it: [Success] with the value, or [Left] with the error
 * (an errors.AppError from app.network.EitherCallAdapterFactory, or the block's own error).
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()

    data class Left(val error: Any) : ApiResult<Nothing>()
}
