package flow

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
