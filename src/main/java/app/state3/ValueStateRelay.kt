/*
 * Forwards the source Success's data to the collector as a new Success; non-Success sources throw
 * ClassCastException.
 */
package app.state3

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

class ValueStateRelay(val source: ApiResult) {
    suspend operator fun invoke(collector: FlowCollector<Any>) { collector.emit(Success((source as Success<*>).data)) }
}
