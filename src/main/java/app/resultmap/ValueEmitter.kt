package app.resultmap

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

private suspend fun FlowCollector<ApiResult<Unit?>>.valueEmitter(
    state: ApiResult<Unit?>
) {
    // Precondition: state must be a Success; its data, possibly null, passes through unchanged.
    val success = (state as Success).data
    emit(Success(success))
}
