/*
 * Wraps the exception of a failed result in a fresh Failure and emits that one value to the
 * collector it is invoked with.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

/**
 * The error collector for save operations.
 */
class SaveErrorCollector(
    val result: ApiResult,
) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(result: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(result)
    override suspend fun invoke(
        collector: FlowCollector<Any?>
    ) {
        // The result must be a Failure; any other ApiResult makes this cast throw
        // ClassCastException.
        val error = (result as Failure).exception
        val output = Failure(error)
        collector.emit(output)
    }
}
