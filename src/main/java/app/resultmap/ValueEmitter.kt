package app.resultmap

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

private suspend fun FlowCollector<ApiResult<Unit?>>.valueEmitter(
    state: ApiResult<Unit?>
) {
    // Precondition: state must be a Success; its data, possibly null, passes through unchanged.
    val success = (state as Success).data
    emit(Success(success))
}

/** The emitter as the result mappers (ResultStateMapper and the others) create it: the result and the mapper's continuation. */
class ValueEmitter(private val state: result.ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<ApiResult<Unit?>>).valueEmitter(state as ApiResult<Unit?>)
}
