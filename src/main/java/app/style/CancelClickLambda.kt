/*
 * Runs the cancel actions of SubscriptionCancelViewModel and does nothing when no subscription is
 * set. Mode 0 launches a coroutine on the IO dispatcher. That coroutine publishes a confirmed
 * state, builds a cancel request from the subscription's fields and collects the call's result
 * into a ScreenCollector. Any other mode navigates to the confirmation route with the subscription
 * encoded as its argument.
 */
package app.style

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import app.navigation.subscription.SubscriptionCancelConfirmRoute
import app.handler.DispatchHandler
import app.pairing.handlers.ScreenCollector
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.cancel.SubscriptionCancelRequest
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.SubscriptionCancelViewModel
import kotlinx.coroutines.launch
import common.callSubscriptions
import subscriptions.cancelRequestCoroutine

class CancelClickLambda(
        private val viewModel: SubscriptionCancelViewModel,
        private val mode: Int) : Function0<Unit?> {

    @Override
    override fun invoke() {
        val sub = viewModel.subscription
        // The subscription is read once, so the coroutine and the navigation both use this same
        // snapshot.
        if (sub == null) return
        when (mode) {
            0 -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // The state is set before the request is sent, so the confirmed state is
                    // visible while the call runs.
                    viewModel._uiState.value = ConfirmedState(sub, true)
                    val id = sub.id
                    val planId = sub.planId
                    val name = sub.name.replace("\n", "")
                    val typology = sub.typology
                    val renewalDate = sub.renewalDate
                    val service = viewModel.cancelSubscriptionUseCase
                    val request = SubscriptionCancelRequest(name, planId, typology, renewalDate)
                    val repository = (service.owner as DispatchHandler).dataSource
                    callSubscriptions { it.cancelRequestCoroutine(repository, id, request) }.collect(ScreenCollector(viewModel, 4))
                }
            }
            else -> {
                    val destination = SubscriptionCancelConfirmRoute.route
                    // The placeholder is the first argument's name in braces; for an argument
                    // named sub, the text {sub} in the route is replaced by the encoded JSON.
                    val placeholder = "{" + destination.arguments[0].name + "}"
                    viewModel.composeNavigator.navigate(
                        destination.route.replace(placeholder, Subscription.toEncodedJson(sub))
                    )
            }
        }
    }
}
