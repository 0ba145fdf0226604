package app.resultmap

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

private suspend fun FlowCollector<ApiResult<Unit>>.unitEmitter(state: ApiResult<Unit?>) {
    // The cast only checks state is Success; its data is dropped for Unit.
    state as Success
    emit(Success(Unit))
}
