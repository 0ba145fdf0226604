package app.resultmap

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

/**
 * Always emits Success(Unit), taking no state, so callers decide when success applies.
 */
private suspend fun FlowCollector<ApiResult<Unit>>.unitEmitterAlt() {
    emit(Success(Unit))
}
