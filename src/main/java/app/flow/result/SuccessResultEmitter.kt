package app.flow.result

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
) {
    /**
     * Emits the data held by [source] wrapped into a new [Success].
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult>) {
        // The cast throws ClassCastException unless source is a Success, so callers must pick this
        // emitter only for successful results.
        collector.emit(Success((source as Success<*>).data))
    }
}
