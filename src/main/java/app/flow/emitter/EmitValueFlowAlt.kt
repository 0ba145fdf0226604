package app.flow.emitter

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

/**
 * Same behaviour as EmitValueFlow: valid only for a Success source, otherwise the cast throws.
 */
internal class EmitValueFlowAlt<T>(private val source: ApiResult<T>) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult<T>>) {
        val value = (source as Success<T>).component1()
        collector.emit(Success(value))
    }
}
