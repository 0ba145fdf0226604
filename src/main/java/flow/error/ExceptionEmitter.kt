/*
 * Emits a new Failure built from the given failure's appError.
 */
package flow.error

import kotlinx.coroutines.flow.FlowCollector
import result.Failure

suspend fun FlowCollector<Any?>.emitException(error: Failure) = emit(
    Failure(error.appError)
)
