package app.resultmap

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

private suspend fun FlowCollector<ApiResult<Unit>>.unitEmitterThird(
    state: ApiResult<Unit?>
) {
    // Throws ClassCastException unless state is Success; the payload itself is discarded.
    state as Success
    emit(Success(Unit))
}

/** The emitter as the result mappers (ResultStateMapper and the others) create it: the result and the mapper's continuation. */
class UnitEmitterThird(private val state: result.ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<ApiResult<Unit>>).unitEmitterThird(state as ApiResult<Unit?>)
}
