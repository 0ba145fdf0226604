package app.flow.emitter

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

/**
 * Re-emits a stored failure's exception as a fresh Failure; the source must already be a Failure
 * or the cast throws.
 */
internal class EmitErrorFlow(private val source: ApiResult<*>) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult.Failure>) =
        collector.emit(ApiResult.Failure((source as ApiResult.Failure).exception))
}
