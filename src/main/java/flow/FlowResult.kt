package flow

import async.ResultWrapper
import kotlinx.coroutines.flow.FlowCollector

/** The flow { } builder (async.ResultWrapper) as the payment mappers build it, with their block's arity. */
class FlowResult(block: suspend FlowCollector<Any?>.() -> Unit, @Suppress("UNUSED_PARAMETER") arity: Int) : ResultWrapper(block)
