package app.network

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import errors.AppError
import errors.ErrorCode
import errors.NetworkError
import errors.ParseError
import errors.ServerError
import errors.UnknownError
import java.io.IOException
import result.Failure
import result.NullBodyException
import retrofit2.HttpException

/**
 * Maps what an API call threw to the app's error kinds: an HTTP error becomes a [ServerError] with
 * the code of its error body (401 without one: [ErrorCode.SESSION_EXPIRED]; else [ErrorCode.TECH_ERROR]),
 * a body the backend refused a [ServerError] with its code, a network failure a [NetworkError],
 * an unreadable body a [ParseError].
 */
fun errorResult(e: Throwable): Failure = Failure(appError(e))

fun appError(e: Throwable): AppError = when (e) {
    is HttpException -> {
        val body = try {
            e.response()?.errorBody()?.string()?.let { Gson().fromJson(it, ErrorResponseV2::class.java) }
        } catch (parse: RuntimeException) {
            null
        }
        val fallback = if (e.code() == 401) ErrorCode.SESSION_EXPIRED else ErrorCode.TECH_ERROR
        val code = body?.code?.takeIf { it.isNotEmpty() }?.let { ErrorCode(it) } ?: fallback
        ServerError(code, body?.summary?.takeIf { it.isNotEmpty() } ?: e.message())
    }
    is NullBodyException -> ServerError(e.code?.let { ErrorCode(it) } ?: ErrorCode.TECH_ERROR, e.toString())
    is JsonParseException -> ParseError(ErrorCode.TECH_ERROR.code, e.toString())
    is IOException -> NetworkError(e.toString())
    else -> UnknownError(e.toString())
}
