package app.resultmap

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
