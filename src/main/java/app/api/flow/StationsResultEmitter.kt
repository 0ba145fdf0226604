/*
 * Checks a station-list API result before it goes into a flow. invoke passes the collector to
 * emitTo. emitTo either emits a new Success with the same data when response is "ok" or throws
 * NullBodyException carrying the error code.
 */
package app.api.flow

import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstaciones
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.NullBodyException
import result.Success

class StationsResultEmitter(private val source: ApiResult) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)
    suspend fun emitTo(collector: FlowCollector<ApiResult>) {
        // If the source is not a Success holding ResponseEstaciones, the cast throws. Any response
        // other than "ok" leads to the throw below.
        if (((source as Success<*>).data as ResponseEstaciones).response != "ok")
            // error?.code yields null when error is absent.
            throw NullBodyException((source.data as ResponseEstaciones).error?.code)
        else
            collector.emit(
                Success(source.data)
            )
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emitTo(collector)
}
