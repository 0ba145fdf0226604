package flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Failure

/**
 * Vuelve a emitir el error de un [Failure] como un nuevo resultado fallido.
 */
suspend fun FlowCollector<ApiResult<Any>>.emitError(appResult: ApiResult<*>) {
    // The cast throws ClassCastException unless the caller has already checked the result is a
    // Failure.
    emit(Failure((appResult as Failure).appError))
}

/** The emitter as flow.SyncStateMapper creates it: the result and the mapper's continuation. */
class FailureEmitter(private val appResult: result.ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<ApiResult<Any>>).emitError(appResult as ApiResult<*>)
}
