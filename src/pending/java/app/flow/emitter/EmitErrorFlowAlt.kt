package app.flow.emitter

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

/**
 * Same behaviour as EmitErrorFlow: the cast fails unless the source is a Failure.
 */
internal class EmitErrorFlowAlt(private val source: ApiResult<*>) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult.Failure>) =
        collector.emit(ApiResult.Failure((source as ApiResult.Failure).exception))
}
