package app.payments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

class WrappedResultEmitter(private val source: ApiResult) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)

    suspend fun emit(collector: FlowCollector<Any?>) {
        // The source must be Success; its data is re-emitted without any response check.
        collector.emit(Success((source as Success<*>).data))
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emit(collector)
}
