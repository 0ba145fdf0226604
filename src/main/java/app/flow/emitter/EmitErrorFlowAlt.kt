package app.flow.emitter

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Failure

/**
 * Same behaviour as EmitErrorFlow: the cast fails unless the source is a Failure.
 */
internal class EmitErrorFlowAlt(private val source: ApiResult<*>) {
    suspend operator fun invoke(collector: FlowCollector<Failure>) =
        collector.emit(Failure((source as Failure).exception))
}
