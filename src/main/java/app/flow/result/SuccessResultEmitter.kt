package app.flow.result

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

/**
 * Emits a success result wrapper.
 *
 * @property source Source result that holds info about success.
 */
internal class SuccessResultEmitter(
    private val source: ApiResult,
) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)
    /**
     * Emits the data held by [source] wrapped into a new [Success].
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The cast throws ClassCastException unless source is a Success, so callers must pick this
        // emitter only for successful results.
        collector.emit(Success((source as Success<*>).data))
    }
}
