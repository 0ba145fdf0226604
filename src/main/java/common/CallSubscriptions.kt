package common

import app.network.toFlow
import errors.NetworkError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import result.Failure

/** Runs a subscriptions request as a flow on the IO dispatcher; a request that throws emits a Failure. */
fun callSubscriptions(block: suspend (FlowCollector<Any?>) -> Unit): Flow<Any?> =
    flow<Any?> { block(this) }.toFlow().catch { emit(Failure(NetworkError(it.message ?: "Subscriptions request failed"))) }
