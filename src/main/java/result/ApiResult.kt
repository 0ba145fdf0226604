package result

/**
 * Outcome of an API call: [Success] with the body, or [Failure] with the mapped [errors.AppError].
 * Callers that read the body's type use [ApiResultOf], the same outcome with its type.
 */
sealed interface ApiResult

/** [ApiResult] with the type of the body that [Success] carries. */
sealed class ApiResultOf<out T> : ApiResult {
    /** A [Success] hands its data to [onSuccess]; a [Failure] hands itself, its error and that error's message to [onError]. */
    fun handleSuccessAndError(onSuccess: (T) -> Unit, onError: (ApiResultOf<T>, errors.AppError?, String?) -> Unit) {
        when (this) {
            is Success -> onSuccess(data)
            is Failure -> onError(this, appError, appError.error)
        }
    }
}
