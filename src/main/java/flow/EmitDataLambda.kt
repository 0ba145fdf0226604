package flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResultOf as ApiResult
import result.Success

/**
 * Vuelve a emitir el dato de un [Success] como un nuevo resultado correcto.
 */
@Suppress("UNCHECKED_CAST")
suspend fun FlowCollector<ApiResult<Any>>.emitData(appResult: ApiResult<*>) {
    // The cast throws unless the result is a Success; the data may be null.
    val data: Any? = (appResult as Success).data
    emit(Success(data) as ApiResult<Any>)
}

/** The emitter as flow.SyncStateMapper creates it: the result and the mapper's continuation. */
class SuccessEmitter(private val appResult: result.ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) = (collector as FlowCollector<ApiResult<Any>>).emitData(appResult as ApiResult<*>)
}
