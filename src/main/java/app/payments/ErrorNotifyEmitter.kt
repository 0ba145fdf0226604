package app.payments

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

class ErrorNotifyEmitter(private val source: ApiResult) {
    suspend fun emit(collector: FlowCollector<Any?>) {
        // The source must be Failure, or the cast throws; the exception is forwarded in
        // a fresh Failure.
        collector.emit(Failure((source as Failure).exception))
    }
}
