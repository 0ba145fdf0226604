package app.payments

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult
import result.Failure

/** ResultToNavMapper's failure branch (in no file; written as its sibling mappers' failure emitters): the failure passed on. */
class NavOnFailure(private val source: ApiResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emit(Failure((source as Failure).exception))
}
