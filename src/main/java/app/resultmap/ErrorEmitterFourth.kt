package app.resultmap

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Failure

private suspend fun FlowCollector<ApiResult<String>>.errorEmitterFourth(
    state: ApiResult<Unit?>
) {
    // Only the exception carries over, which lets a Unit failure enter a String flow.
    val error = (state as Failure).exception
    emit(Failure(error))
}
