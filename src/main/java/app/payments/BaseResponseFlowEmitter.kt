/*
 * Validates a Success holding a BaseResponse and emits it once to a collector, throwing
 * NullBodyException when response isn't "ok"; invoke calls emit, so the instance serves as a
 * suspend flow block.
 */
package app.payments

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success
import result.NullBodyException

class BaseResponseFlowEmitter(private val source: ApiResult) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)

    suspend fun emit(collector: FlowCollector<Any?>) {
        // Any non-Success source throws ClassCastException here.
        val success = source as Success<*>
        val baseResponse = success.data as BaseResponse
        if (baseResponse.response != "ok") {
            // Passes the error's code if error is set, else null.
            throw baseResponse.error?.let { NullBodyException(it.code) }
                ?: NullBodyException(null)
        } else {
            collector.emit(Success(success.data))
        }
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emit(collector)
}
