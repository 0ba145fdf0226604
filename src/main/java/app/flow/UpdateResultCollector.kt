/*
 * Copies the data of a successful result into a new Success and emits that one value to the
 * collector it is invoked with.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

/**
 * The collector for update operations.
 */
class UpdateResultCollector(
    val result: ApiResult,
) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(result: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(result)
    override suspend fun invoke(
        collector: FlowCollector<Any?>
    ) {
        // The result must be a Success; a Failure here makes this cast throw ClassCastException.
        val success = Success(
            data = (result as Success<*>).data
        )
        collector.emit(success)
    }
}
