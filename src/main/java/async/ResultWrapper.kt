package async

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow { } builder as the lowered Java mappers call it: a cold flow whose collection runs
 * [block] (a suspend lambda taking the collector) against the collector.
 */
open class ResultWrapper(private val block: suspend FlowCollector<Any?>.() -> Unit) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = collector.block()
}
