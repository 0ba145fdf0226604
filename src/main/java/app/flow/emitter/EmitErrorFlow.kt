package app.flow.emitter

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Failure

/**
 * Re-emits a stored failure's exception as a fresh Failure; the source must already be a Failure
 * or the cast throws.
 */
internal class EmitErrorFlow(private val source: ApiResult<*>) {
    suspend operator fun invoke(collector: FlowCollector<Failure>) =
        collector.emit(Failure((source as Failure).exception))
}
