/*
 * Accepts only a Success whose data is a ResponseChargeStart: an "ok" response is re-emitted as a
 * new Success, anything else throws NullBodyException; invoke forwards to emit for use as a flow
 * block.
 */
package app.payments

import com.welnevo.xmartplace.api.responsemodels.remote.ResponseChargeStart
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success
import result.NullBodyException

class ChargeStartResultEmitter(private val source: ApiResult) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)

    suspend fun emit(collector: FlowCollector<Any?>) {
        // Failure sources make this cast throw ClassCastException.
        val success = source as Success<*>
        val responseChargeStart = success.data as ResponseChargeStart
        if (responseChargeStart.response != "ok") {
            // A missing error yields a null code.
            throw responseChargeStart.error?.let { NullBodyException(it.code) }
                ?: NullBodyException(null)
        } else {
            collector.emit(Success(success.data))
        }
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emit(collector)
}
