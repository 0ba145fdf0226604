/*
 * Emits a copy of the source Failure built from its appError; a source that isn't a Failure throws
 * ClassCastException.
 */
package app.state3

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

class ErrorStateNotifier(val source: ApiResult) {
    suspend operator fun invoke(collector: FlowCollector<Any>) { collector.emit(Failure((source as Failure).appError)) }
}
