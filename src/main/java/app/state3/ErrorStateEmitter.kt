/*
 * Emits a new Failure carrying the source's appError; invoking with a non-Failure source throws
 * ClassCastException.
 */
package app.state3

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

class ErrorStateEmitter(val source: ApiResult) {
    suspend operator fun invoke(collector: FlowCollector<Any>) { collector.emit(Failure((source as Failure).appError)) }
}
