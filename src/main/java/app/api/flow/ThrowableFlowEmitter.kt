/*
 * Emits one failure result into a flow collector. invoke passes the collector to emitTo, which
 * turns the source's appError into a result through StringFormatter.createFailure.
 */
package app.api.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure
import app.engine.StringFormatter

class ThrowableFlowEmitter(private val source: ApiResult) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)
    /**
     * The source must be a Failure; any other ApiResult fails the cast before emitting.
     */
    suspend fun emitTo(collector: FlowCollector<ApiResult>) {
        // createFailure gets appError twice, around the fixed "exception" label.
        return collector.emit(
            StringFormatter.createFailure(
                (source as Failure).appError,
                "exception", source.appError
            )
        )
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emitTo(collector)
}
