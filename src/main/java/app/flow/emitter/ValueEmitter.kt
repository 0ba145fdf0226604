package app.flow.emitter

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

class ValueEmitter(private val result: ApiResult) {

    suspend fun emitTo(collector: FlowCollector<ApiResult>) {
        // Throws ClassCastException unless result is a Success; emits a new Success wrapping the
        // same data.
        val success = Success((result as Success<*>).data)
        collector.emit(success)
    }
}
