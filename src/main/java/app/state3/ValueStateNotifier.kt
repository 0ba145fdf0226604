/*
 * Emits a copy of the source Success built from its data; a source that isn't a Success throws
 * ClassCastException.
 */
package app.state3

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success

class ValueStateNotifier(val source: ApiResult) {
    suspend operator fun invoke(collector: FlowCollector<Any>) { collector.emit(Success((source as Success<*>).data)) }
}
