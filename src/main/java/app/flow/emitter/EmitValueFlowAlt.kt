/*
 * Re-emits the value of a successful result as a single new Success to the given collector.
 */
package app.flow.emitter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

internal class EmitValueFlowAlt<T>(private val source: ApiResult<T>) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    constructor(source: result.ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source as ApiResult<T>)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val value = (source as Success<T>).component1()
        collector.emit(Success(value))
    }
}
