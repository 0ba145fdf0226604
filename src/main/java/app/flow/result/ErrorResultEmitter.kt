package app.flow.result

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

/**
 * Emits an error result wrapper.
 *
 * @property source Source result that holds info about error.
 */
internal class ErrorResultEmitter(
    private val source: ApiResult,
) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)
    /**
     * Emits the error held by [source] wrapped into a new [Failure].
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The cast throws ClassCastException unless source is a Failure, so callers must pick this
        // emitter only for failed results.
        collector.emit(Failure((source as Failure).appError))
    }
}
