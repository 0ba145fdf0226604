package app.flow.emitter

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

class ErrorEmitter(private val result: ApiResult) {

    suspend fun emitTo(collector: FlowCollector<ApiResult>) {
        // Only valid when result is a Failure; any other ApiResult throws ClassCastException here.
        val error = (result as Failure).appError.let {
            Failure(appError = it)
        }
        collector.emit(error)
    }
}
