/*
 * Turns a failed result into a flow body that emits one new Failure holding the same exception.
 */
package app.flow.emitter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Failure

internal class EmitErrorFlow(private val source: ApiResult<*>) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: result.ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source as ApiResult<*>)

    /**
     * Needs a Failure source; any other result throws ClassCastException on invoke.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) =
        collector.emit(Failure((source as Failure).exception))
}
