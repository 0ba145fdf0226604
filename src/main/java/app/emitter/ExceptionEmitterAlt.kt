/*
 * Emits one value for a failed ApiResult, built by StringFormatter.toFailure from its appError and
 * tagged "exception". invoke delegates to emit, so the object works as a suspend lambda over a
 * FlowCollector.
 */
package app.emitter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure
import app.engine.StringFormatter

internal class ExceptionEmitterAlt(
    private val source: ApiResult,
) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)

    suspend fun emit(collector: FlowCollector<Any>) {
        // Only a Failure source works here; any other result fails the cast with
        // ClassCastException before emitting.
        val error = (source as Failure).appError
        collector.emit(StringFormatter.toFailure(error, "exception", error))
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emit(collector)
}
