/*
 * Emits a new Success that holds the given result's data. A non-Success argument throws
 * ClassCastException.
 */
package flow.result

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

/**
 * Emite un resultado satisfactorio.
 */
public suspend fun FlowCollector<ApiResult>.emitSuccess(result: ApiResult) {
    val data = (result as Success<*>).data
    emit(Success(data))
}
