/*
 * Emits a Success-wrapped ResponseStatusMbway into a flow collector only when its response is
 * "ok", else throws; invoke delegates to emit.
 */
package app.payments

import com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.ResponseStatusMbway
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success
import result.NullBodyException

class MbwayStatusFlowEmitter(private val source: ApiResult) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)

    suspend fun emit(collector: FlowCollector<Any?>) {
        val success = source as Success<*>
        if ((success.data as ResponseStatusMbway).response != "ok") {
            // No error code is read here, so every non-"ok" status throws with null.
            throw NullBodyException(null)
        } else {
            // Emits a new Success around the same data.
            collector.emit(Success(success.data))
        }
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emit(collector)
}
