/*
 * Forwards the source Failure's appError to the collector as a new Failure; non-Failure sources
 * throw ClassCastException.
 */
package app.state3

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

class ErrorStateRelay(val source: ApiResult) {
    suspend operator fun invoke(collector: FlowCollector<Any>) { collector.emit(Failure((source as Failure).appError)) }
}
