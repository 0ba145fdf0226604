package app.payments

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

class FailureFlowEmitter(private val source: ApiResult) {
    suspend fun emit(collector: FlowCollector<Any?>) {
        // The source must be Failure, or the cast throws ClassCastException; only its
        // exception is re-wrapped.
        collector.emit(Failure((source as Failure).exception))
    }
}
