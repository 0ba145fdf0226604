/*
 * Rewraps the source Success's data, of any type, in a fresh Success and emits it; other sources
 * fail the cast.
 */
package app.state3

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

class ValueStateForwarder(val source: ApiResult) {
    suspend operator fun invoke(collector: FlowCollector<Any>) { collector.emit(Success((source as Success<*>).data)) }
}
