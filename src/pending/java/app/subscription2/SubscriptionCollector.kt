/*
 * Returns a coroutine block that observes user data for an id and passes each emission to the view
 * model. It keeps collecting until the flow ends or the scope is cancelled.
 */
package app.subscription2

import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel
import kotlinx.coroutines.CoroutineScope

fun collectPayMethods(
    viewModel: SubscriptionDetailViewModel,
    id: String,
    forceRefresh: Boolean
): suspend CoroutineScope.() -> Unit = {
    viewModel.payMethodsUseCase.observeUser(id, forceRefresh).collect { viewModel.onUserUpdated(it) }
}
