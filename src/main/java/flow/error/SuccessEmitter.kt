/*
 * Emits a new Success built from the given success's data.
 */
package flow.error

import kotlinx.coroutines.flow.FlowCollector
import result.Success

suspend fun FlowCollector<Any?>.emitSuccess(success: Success<*>) = emit(
    Success(success.data)
)
