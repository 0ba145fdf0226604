/*
 * Checks a favorite-routes API result before it goes into a flow. invoke hands the collector to
 * emitTo. emitTo compares the response field with "ok" and then either emits a new Success
 * wrapping the same data or throws NullBodyException with the error code.
 */
package app.api.flow

import com.welnevo.xmartplace.api.responsemodels.favorite.ResponseFavRoute
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.NullBodyException
import result.Success

class FavoriteRoutesResultEmitter(private val source: ApiResult) : suspend (FlowCollector<Any?>) -> Unit {
    constructor(source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(source)
    suspend fun emitTo(collector: FlowCollector<ApiResult>) {
        // Needs a Success holding ResponseFavRoute, or the cast throws ClassCastException. A null
        // response also counts as not "ok".
        if (((source as Success<*>).data as ResponseFavRoute).response != "ok")
            // A missing error object gives the exception a null code.
            throw NullBodyException((source.data as com.welnevo.xmartplace.api.responsemodels.favorite.ResponseFavRoute).error?.code)
        else
            collector.emit(
                Success(source.data)
            )
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = emitTo(collector)
}
