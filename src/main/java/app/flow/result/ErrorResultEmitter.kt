package app.flow.result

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
) {
    /**
     * Emits the error held by [source] wrapped into a new [Failure].
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult>) {
        // The cast throws ClassCastException unless source is a Failure, so callers must pick this
        // emitter only for failed results.
        collector.emit(Failure((source as Failure).appError))
    }
}
