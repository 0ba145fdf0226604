package app.emitter

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

internal class ValueEmitterAlt(
    private val source: ApiResult,
) {

    suspend fun emit(collector: FlowCollector<Any>) {
        // The source must be a Success, otherwise the cast throws before anything is emitted.
        val body = (source as Success<*>).data
        collector.emit(Success(body))
    }
}
