package app.resultmap

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

/**
 * Always emits Success(Unit); no input is read or checked here.
 */
private suspend fun FlowCollector<ApiResult<Unit>>.unitEmitterSecond() {
    emit(Success(Unit))
}
