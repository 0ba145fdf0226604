package app.resultmap

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

/**
 * Always emits Success(Unit); no input is read or checked here.
 */
private suspend fun FlowCollector<ApiResult<Unit>>.unitEmitterSecond() {
    emit(Success(Unit))
}

/** The emitter as the result mappers create it: an arity and the mapper's continuation, no input. */
class UnitEmitterSecond(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<ApiResult<Unit>>).unitEmitterSecond()
}
