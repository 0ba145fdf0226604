package app.payments

import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success
import result.NullBodyException

class BaseResponseFlowEmitter(private val source: ApiResult) {
    suspend fun emit(collector: FlowCollector<Any?>) {
        val success = source as Success<*>
        val baseResponse = success.data as BaseResponse
        // Only an exact "ok" emits; any other value, null included, throws instead of emitting.
        if (baseResponse.response != "ok") {
            // The error code is used when an error is present, otherwise null.
            throw baseResponse.error?.let { NullBodyException(it.code) }
                ?: NullBodyException(null)
        } else {
            collector.emit(Success(success.data))
        }
    }
}
