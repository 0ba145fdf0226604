/*
 * Flow body that re-emits a successful result's value, wrapped in one new Success, to the
 * collector.
 */
package app.flow.emitter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

internal class EmitValueFlow<T>(private val source: ApiResult<T>) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    constructor(source: result.ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source as ApiResult<T>)

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // component1 yields the wrapped value; a non-Success source throws ClassCastException
        // here.
        val value = (source as Success<T>).component1()
        collector.emit(Success(value))
    }
}
