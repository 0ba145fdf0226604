/*
 * Re-emits a successful ApiResult into a flow collector as a new Success that wraps the same data.
 */
package app.flow.emitter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

class ValueEmitter(private val result: ApiResult) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(result: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(result)

    suspend fun emitTo(collector: FlowCollector<ApiResult>) {
        val success = Success((result as Success<*>).data)
        collector.emit(success)
    }

    /**
     * FlowCollector is contravariant, so a FlowCollector<Any?> is accepted where emitTo asks for a
     * FlowCollector<ApiResult>.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = emitTo(collector)
}
