/*
 * Emits a new Success built from the source's data; invoking with a non-Success source throws
 * ClassCastException.
 */
package app.state3

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

class ValueStateEmitter(val source: ApiResult) {
    suspend operator fun invoke(collector: FlowCollector<Any>) { collector.emit(Success((source as Success<*>).data)) }
}
