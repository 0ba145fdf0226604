package app.resultmap

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Failure

private suspend fun FlowCollector<ApiResult<Unit>>.errorEmitterThird(
    state: ApiResult<Unit?>
) {
    // Precondition: state must be a Failure, or the cast throws ClassCastException.
    val error = (state as Failure).exception
    emit(Failure(error))
}

/** The emitter as the result mappers (ResultStateMapper and the others) create it: the result and the mapper's continuation. */
class ErrorEmitterThird(private val state: result.ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<ApiResult<Unit>>).errorEmitterThird(state as ApiResult<Unit?>)
}
