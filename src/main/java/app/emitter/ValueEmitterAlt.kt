/*
 * Sends one value to a flow collector: the data of a successful ApiResult, rewrapped in a fresh
 * Success. invoke calls emit, so the object fits where a suspend collector lambda is expected.
 */
package app.emitter

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

internal class ValueEmitterAlt(
    private val source: ApiResult,
) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)

    suspend fun emit(collector: FlowCollector<Any>) {
        // The source must be a Success; any other result throws ClassCastException before the
        // emit.
        val body = (source as Success<*>).data
        collector.emit(Success(body))
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emit(collector)
}
