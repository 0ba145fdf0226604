package app.payments

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

class FailureFlowEmitter(private val source: ApiResult) {
    suspend fun emit(collector: FlowCollector<Any?>) {
        // The source must be ApiResult.Failure, or the cast throws ClassCastException; only its
        // exception is re-wrapped.
        collector.emit(ApiResult.Failure((source as ApiResult.Failure).exception))
    }
}
