package app.resultmap

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Failure

private suspend fun FlowCollector<ApiResult<Unit>>.errorEmitterSecond(
    state: ApiResult<String?>
) {
    // Precondition: state must be a Failure; the exception is rewrapped for a Unit flow.
    val error = (state as Failure).exception
    emit(Failure(error))
}

/** The emitter as the result mappers (ResultStateMapper and the others) create it: the result and the mapper's continuation. */
class ErrorEmitterSecond(private val state: result.ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<ApiResult<Unit>>).errorEmitterSecond(state as ApiResult<String?>)
}
