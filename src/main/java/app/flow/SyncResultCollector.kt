package app.flow

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

/**
 * The collector for sync operations.
 */
class SyncResultCollector(
    val result: ApiResult,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult>
    ) {
        // Throws ClassCastException when result is not a Success.
        val success = Success(
            data = (result as Success<*>).data
        )
        // Emits a new Success holding the same data.
        collector.emit(success)
    }
}
