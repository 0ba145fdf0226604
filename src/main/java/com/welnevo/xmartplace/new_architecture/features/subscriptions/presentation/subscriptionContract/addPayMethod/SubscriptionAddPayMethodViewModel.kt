/*
 * Drives the screen shown while a card is added for a subscription contract. The subscription is
 * decoded once from "keySubscription" and then feeds every later step. Socket statuses either move
 * on to the finish route or republish the status. Lifecycle changes start UserIdLoader coroutines
 * that receive this view model. Without a decoded subscription, status calls do nothing.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod

import app.subscription.SubscriptionCancelled
import app.subscription.SubscriptionEvent
import app.subscription.SubscriptionEvent2 as SubscriptionEventState
import app.subscription.SubscriptionStatusEvent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.subscription.UserIdLoader
import kotlinx.coroutines.launch
import app.payment.methods.UiStateHolder
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import app.bridge.MultiRoleHandler
import app.cache.ComposeNavigator
import app.navigation.subscription.SubscriptionFinishRoute
import app.handler.DispatchHandler

class SubscriptionAddPayMethodViewModel(
    savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator,
    val getPayMethodsUseCase: DispatchHandler,
    val contractSubscriptionUseCase: MultiRoleHandler
) : UiStateHolder<SubscriptionEventState>(SubscriptionCancelled.instance) {
    val _uiState get() = state

    var subscription: Subscription? = null
    /**
     * These flags are never read or written elsewhere in this class.
     */
    var isProcessing: Boolean = false
    var isFirstLoad: Boolean = true

    init {
        savedStateHandle.get<String?>("keySubscription")?.let { json ->
            subscription = Subscription.fromEncodedJson(json)
            subscription?.let {
                _uiState.value = (SubscriptionEvent(subscription = it))
            }
        }
    }

    /**
     * With "COMPLETED", it builds the finish route from the subscription and navigates. Any other
     * status is published with the subscription, so "PENDING" becomes
     * SubscriptionStatusEvent(item, "PENDING"). The match is exact and case-sensitive, so
     * "completed" is published as a status rather than navigating.
     */
    fun onSocketStatus(socketStatus: String) {
        subscription?.let { item ->
            if (socketStatus == "COMPLETED") {
                val route = SubscriptionFinishRoute.finishRoute.resolveRoute(item)
                composeNavigator.navigate(route)
            } else {
                _uiState.value = (SubscriptionStatusEvent(
                        subscription = item,
                        socketStatus = socketStatus
                    )
                )
            }
        }
    }

    /** The screen's lifecycle: back at the front after adding a card, the contract goes on once (UserIdLoader). */
    fun onLifecycleStateChanged(lifecycleState: Lifecycle.State) {
        // Each call launches a separate coroutine, and each gets its own new snapshot state
        // holding the lifecycle state passed in.
        viewModelScope.launch(block = UserIdLoader(this, mutableStateOf(lifecycleState)))
    }

    /** The pay button: the user leaves to add the card to pay with. */
    fun paySubscription(navigateToAddPayMethod: () -> Unit) = navigateToAddPayMethod()

    /**
     * Follows the same path as a socket reporting "COMPLETED".
     */
    fun onSubscriptionCompleted() = onSocketStatus("COMPLETED")
}
