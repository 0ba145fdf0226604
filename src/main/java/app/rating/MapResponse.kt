package app.rating

import app.error.ScaleMode
import app.trampoline.ApiResult
import retrofit2.Response

/**
 * A rating call's answer as the comment screens read it: the body passed through [transform], or
 * ScaleMode.REQUEST_FAILED when the backend refused the call.
 */
fun <T, R> mapResponse(response: Response<T>, transform: (T?) -> R): ApiResult<R> =
    if (response.isSuccessful) ApiResult.Success(transform(response.body())) else ApiResult.Left(ScaleMode.REQUEST_FAILED)
