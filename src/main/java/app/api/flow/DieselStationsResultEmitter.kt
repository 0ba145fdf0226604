/*
 * Checks a successful diesel-station API result before it goes into a flow. invoke hands the
 * collector to emitTo. emitTo reads the response field and either emits a new Success holding the
 * same data or throws NullBodyException with the error code.
 */
package app.api.flow

import com.welnevo.xmartplace.api.responsemodels.estaciones.ResponseEstacionesDiesel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.NullBodyException
import result.Success

class DieselStationsResultEmitter(private val source: ApiResult) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)
    suspend fun emitTo(collector: FlowCollector<ApiResult>) {

        // The cast fails with ClassCastException if the source is not a Success holding
        // ResponseEstacionesDiesel. Any response other than "ok", including null, takes the throw
        // branch.
        if (((source as Success<*>).data as ResponseEstacionesDiesel).response != "ok")
            // If error is null, the exception gets a null code.
            throw NullBodyException((source.data as ResponseEstacionesDiesel).error?.code)
        else
            collector.emit(
                Success(source.data)
            )
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emitTo(collector)
}
