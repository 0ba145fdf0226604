package app.resultmap

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

/**
 * Always emits Success(Unit), taking no state, so callers decide when success applies.
 */
private suspend fun FlowCollector<ApiResult<Unit>>.unitEmitterAlt() {
    emit(Success(Unit))
}

/** The emitter as the result mappers create it: an arity and the mapper's continuation, no input. */
class UnitEmitterAlt(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<ApiResult<Unit>>).unitEmitterAlt()
}
