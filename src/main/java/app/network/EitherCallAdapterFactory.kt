/*
 * Lets Retrofit service methods return Either or ApiResult instead of throwing. get recognizes a
 * Call whose type argument is one of these and returns an adapter that wraps the call in
 * WrappingCall. WrappingCall turns success, HTTP errors, missing bodies and thrown failures into a
 * wrapped value. It delivers each of them as a successful Response, so the awaiting caller always
 * receives a value.
 */
package app.network

import app.trampoline.ApiResult
import arrow.core.Either
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import result.NullBodyException

/**
 * Lets a suspend service method return [Either] (Right: the body; Left: the call's error mapped by
 * [appError]) or [ApiResult] (Success / Left the same way), instead of throwing.
 */
class EitherCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit ask the next factory, for example for a plain Call<User>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val wrapped = getParameterUpperBound(0, returnType)
        val raw = getRawType(wrapped)
        if ((raw != Either::class.java && raw != ApiResult::class.java) || wrapped !is ParameterizedType) return null
        // Either's body is its second type argument and ApiResult's is its first. For
        // Either<AppError, User>, responseType is User, so the converter parses a User.
        val bodyType = getParameterUpperBound(if (raw == Either::class.java) 1 else 0, wrapped)
        val wrap: (Any?, Throwable?) -> Any = if (raw == Either::class.java) {
            { body, e -> if (e == null) Either.Right(body) else Either.Left(appError(e)) }
        } else {
            { body, e -> if (e == null) ApiResult.Success(body) else ApiResult.Left(appError(e)) }
        }
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Call<Any> = WrappingCall(call, wrap)
        }
    }

    private class WrappingCall(
        private val delegate: Call<Any>,
        private val wrap: (Any?, Throwable?) -> Any,
    ) : Call<Any> {
        override fun enqueue(callback: Callback<Any>) {
            delegate.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    // Errors also arrive through onResponse as Response.success, so the caller's
                    // callback never reaches onFailure.
                    callback.onResponse(this@WrappingCall, Response.success(result(response)))
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    callback.onResponse(this@WrappingCall, Response.success(wrap(null, t)))
                }
            })
        }

        override fun execute(): Response<Any> =
            try {
                // Only Exception is caught; an Error thrown by the delegate still propagates.
                Response.success(result(delegate.execute()))
            } catch (e: Exception) {
                Response.success(wrap(null, e))
            }

        private fun result(response: Response<Any>): Any {
            val body = response.body()
            return when {
                // This is checked before the body, so a non-2xx response such as a 404 becomes
                // Left through HttpException and appError.
                !response.isSuccessful -> wrap(null, HttpException(response))
                // A 2xx response without a body, such as a 204, becomes Left with
                // NullBodyException rather than Right(null).
                body == null -> wrap(null, NullBodyException(null))
                else -> wrap(body, null)
            }
        }

        /**
         * The clone keeps the same mapping, so a retried call still returns wrapped results.
         */
        override fun clone(): Call<Any> = WrappingCall(delegate.clone(), wrap)

        /**
         * Execution state, cancellation, request and timeout are all the delegate's own.
         */
        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
