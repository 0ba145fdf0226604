/*
 * Unpacks a Success holding ResponseGetPayMethods, emitting it once when response is "ok" and
 * throwing NullBodyException otherwise; invoke calls emit so the object can act as a suspend flow
 * block.
 */
package app.payments

import com.welnevo.xmartplace.api.responsemodels.cards.ResponseGetPayMethods
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Success
import result.NullBodyException

class PayMethodsFlowEmitter(private val source: ApiResult) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Drops the continuation argument and delegates to the primary constructor.
     */
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)

    suspend fun emit(collector: FlowCollector<Any?>) {
        val success = source as Success<*>
        val responseGetPayMethods = success.data as ResponseGetPayMethods
        if (responseGetPayMethods.response != "ok") {
            // Uses error's code if error is non-null, else null.
            throw responseGetPayMethods.error?.let { NullBodyException(it.code) }
                ?: NullBodyException(null)
        } else {
            collector.emit(Success(success.data))
        }
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emit(collector)
}
