/*
 * Re-emits a failed ApiResult into a flow collector as a fresh Failure that carries only its
 * appError.
 */
package app.flow.emitter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

class ErrorEmitter(private val result: ApiResult) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(result: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(result)

    suspend fun emitTo(collector: FlowCollector<ApiResult>) {
        // Any result that is not a Failure throws ClassCastException here.
        val error = (result as Failure).appError.let {
            Failure(appError = it)
        }
        collector.emit(error)
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emitTo(collector)
}
