/*
 * Flow body that re-emits a failed result as exactly one fresh Failure wrapping the original
 * exception.
 */
package app.flow.emitter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Failure

internal class EmitErrorFlowAlt(private val source: ApiResult<*>) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * The continuation is dropped; only the result is kept.
     */
    constructor(source: result.ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source as ApiResult<*>)

    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emit(Failure((source as Failure).exception))
}
