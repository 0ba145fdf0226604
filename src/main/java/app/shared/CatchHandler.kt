package app.shared

import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow's catch block, by kind; its receiver may be null. Kind 4 (the MB WAY status request) ends
 * the flow quietly, as its collector also ignores failures.
 */
class CatchHandler(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    val receiver: Any?,
    val kind: Int
) : suspend (FlowCollector<Any?>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, error: Throwable) {
        if (kind != 4) throw error
    }
}
