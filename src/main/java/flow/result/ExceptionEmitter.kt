/*
 * Re-emits a Failure built by StringFormatter.failureOf from the given failure's exception.
 * Passing any other ApiResult throws ClassCastException.
 */
package flow.result

import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure
import app.engine.StringFormatter

/**
 * Emite excepciones.
 */
public suspend fun FlowCollector<ApiResult>.emitException(failure: ApiResult) {
        val exception = (failure as Failure).exception
        emit(StringFormatter.failureOf(exception, "exception", exception))
}
