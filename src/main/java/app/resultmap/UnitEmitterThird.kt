package app.resultmap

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
