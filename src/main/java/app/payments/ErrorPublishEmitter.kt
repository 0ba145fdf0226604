package app.payments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

class ErrorPublishEmitter(private val source: ApiResult) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)

    suspend fun emit(collector: FlowCollector<Any?>) {
        // The source must be Failure, or the cast throws; the exception is forwarded in
        // a fresh Failure.
        collector.emit(Failure((source as Failure).exception))
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emit(collector)
}
