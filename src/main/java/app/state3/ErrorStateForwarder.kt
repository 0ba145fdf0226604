/*
 * Rewraps the source Failure's appError in a fresh Failure and emits it; any non-Failure source
 * fails the cast.
 */
package app.state3

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

class ErrorStateForwarder(val source: ApiResult) {
    suspend operator fun invoke(collector: FlowCollector<Any>) { collector.emit(Failure((source as Failure).appError)) }
}
