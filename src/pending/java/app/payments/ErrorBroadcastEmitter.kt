package app.payments

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

class ErrorBroadcastEmitter(private val source: ApiResult) {
    suspend fun emit(collector: FlowCollector<Any?>) {
        // The source must be ApiResult.Failure, or the cast throws; the exception is forwarded in
        // a fresh Failure.
        collector.emit(ApiResult.Failure((source as ApiResult.Failure).exception))
    }
}
