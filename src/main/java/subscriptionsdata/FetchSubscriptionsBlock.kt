package subscriptionsdata

import app.handler.DispatchHandler
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.SubscriptionsApiService
import kotlinx.coroutines.flow.FlowCollector
import result.Success

/** Asks the subscriptions data source (DispatchHandler kind 19) for the subscriptions of the given filters and emits its answer. */
class FetchSubscriptionsBlock(
    private val dataSource: DispatchHandler,
    private val isActive: Boolean?,
    private val categoryIds: String,
    private val chargerTypeCode: String?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val service = dataSource.owner as SubscriptionsApiService
        collector.emit(Success(service.getSubscriptions(isActive, categoryIds, chargerTypeCode)))
    }
}
