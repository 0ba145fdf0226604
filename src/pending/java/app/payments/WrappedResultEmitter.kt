package app.payments

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

class WrappedResultEmitter(private val source: ApiResult) {
    suspend fun emit(collector: FlowCollector<Any?>) {
        // The source must be ApiResult.Success; its data is re-emitted without any response check.
        collector.emit(ApiResult.Success((source as ApiResult.Success).data))
    }
}
