package app.resultmap

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

private suspend fun FlowCollector<ApiResult<Unit>>.unitEmitter(state: ApiResult<Unit?>) {
    // The cast only checks state is Success; its data is dropped for Unit.
    state as Success
    emit(Success(Unit))
}

/** The emitter as the result mappers (ResultStateMapper and the others) create it: the result and the mapper's continuation. */
class UnitEmitter(private val state: result.ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<ApiResult<Unit>>).unitEmitter(state as ApiResult<Unit?>)
}
