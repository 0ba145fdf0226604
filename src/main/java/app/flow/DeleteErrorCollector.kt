package app.flow

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

/**
 * The error collector for the delete operations.
 */
class DeleteErrorCollector(
    val result: ApiResult,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ApiResult>
    ) {
        // Throws ClassCastException when result is not a Failure.
        val error = (result as Failure).exception
        val output = Failure(error)
        // Emits a new Failure wrapping the same exception.
        collector.emit(output)
    }
}
