package app.resultmap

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
