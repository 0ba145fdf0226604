package app.trampoline

/**
 * Outcome of a call as the terms blocks read it: [Success] with the value, or [Left] with the error
 * (an errors.AppError from app.network.EitherCallAdapterFactory, or the block's own error).
 * The lowered callers name them ResultSuccess / Left and read both through [Success.data] / [Left.data].
 */
sealed class ApiResult<out T> {
    data class Success<out T>(@JvmField val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    data class Left(@JvmField val data: Any) : ApiResult<Nothing>() {
        val error: Any get() = data
    }
}
