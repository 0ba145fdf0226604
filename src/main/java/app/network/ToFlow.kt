package app.network

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The repositories' flows run their calls on the IO dispatcher. */
fun <T> Flow<T>.toFlow(): Flow<T> = flowOn(Dispatchers.IO)

/** A flow from a flow block in its lowered form (a suspend lambda over the collector), on the IO dispatcher. */
fun <T> toFlow(block: Function2<FlowCollector<T>, Continuation<Unit>, Any?>): Flow<T> =
    flow<T> { suspendCoroutineUninterceptedOrReturn<Unit> { block.invoke(this, it) } }.toFlow()
