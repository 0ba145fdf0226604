/*
 * Builds a subscriptions request from the view model's repository data source with the filter
 * "3,4", then collects every emitted value into ScreenCollector(viewModel, 9), suspending until
 * the flow ends.
 */
package app.subscriptions.ui2

import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList.SubscriptionsListViewModel
import common.callSubscriptions
import app.pairing.handlers.ScreenCollector
import kotlinx.coroutines.CoroutineScope
import subscriptions.subscriptionsRequest

class SubscriptionsCollector(private val viewModel: SubscriptionsListViewModel) {
    suspend fun CoroutineScope.collectSubscriptions() {
        val dataSource = viewModel.getSubscriptionsUseCase.repository.dataSource
        val subscriptionsFlow = callSubscriptions { it.subscriptionsRequest(dataSource, null, "3,4", null) }
        subscriptionsFlow.collect(ScreenCollector(viewModel, 9))
        return Unit
    }
}
