package app.payments

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

class WrappedResultEmitter(private val source: ApiResult) {
    suspend fun emit(collector: FlowCollector<Any?>) {
        // The source must be Success; its data is re-emitted without any response check.
        collector.emit(Success((source as Success<*>).data))
    }
}
