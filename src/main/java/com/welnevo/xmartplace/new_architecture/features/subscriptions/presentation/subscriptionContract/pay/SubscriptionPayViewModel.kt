/*
 * Drives the pay screen for a subscription contract. On creation it reads the subscription JSON
 * and the pay method string from saved state. Paying hands this view model to
 * PaySubscriptionAction. Socket statuses then either navigate to the finish route on "COMPLETED"
 * or publish a SubscriptionSocketUpdate.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.pay

import androidx.lifecycle.SavedStateHandle
import app.payment.methods.UiStateHolder
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import app.bridge.MultiRoleHandler
import app.cache.ComposeNavigator
import app.subscriptions.pay.SubscriptionSelected as SubscriptionPaySelected
import app.subscriptions.pay.SubscriptionResult as SubscriptionPayState
import app.subscriptions.pay.SubscriptionSocketUpdate
import app.subscriptions.pay.ThemeDefault
import app.subscriptions.pay.PaySubscriptionAction
import app.navigation.subscription.SubscriptionFinishRoute

class SubscriptionPayViewModel(
    savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator,
    val contractSubscriptionUseCase: MultiRoleHandler
) : UiStateHolder<SubscriptionPayState>(ThemeDefault.INSTANCE) {
    /**
     * A getter alias for the inherited state.
     */
    val _uiState get() = state

    var subscription: Subscription? = null
    /**
     * Never read or written elsewhere in this class.
     */
    var isProcessing: Boolean = false
    /**
     * Keeps its initial value when "keyPayMethod" is missing.
     */
    var payMethod: String = ""

    init {
        savedStateHandle.get<String?>("keySubscription")?.let { json ->
            subscription = Subscription.fromEncodedJson(json)
            subscription?.let {
                _uiState.value = (SubscriptionPaySelected(subscription = it))
            }
        }

        // The value is stored as the raw string and is not decoded, unlike the subscription.
        savedStateHandle.get<String?>("keyPayMethod")?.let { json ->
            payMethod = json
        }
    }

    /**
     * Does nothing while subscription is null. An exact "COMPLETED" navigates to the finish route
     * built from the subscription. Any other value, such as "FAILED", is published with the
     * subscription.
     */
    fun onSocketStatus(socketStatus: String) {
        subscription?.let { item ->
            if (socketStatus == "COMPLETED") {
                val route = SubscriptionFinishRoute.finishRoute.resolveRoute(item)
                composeNavigator.navigate(route)
            } else {
                _uiState.value = (SubscriptionSocketUpdate(
                        subscription = item,
                        socketStatus = socketStatus
                    )
                )
            }
        }
    }

    /** The pay button: the contract for [subscription] with the pay method of the route. */
    fun paySubscription(subscription: Subscription) = PaySubscriptionAction(this).invoke(subscription)

    /**
     * Passes the value straight to onSocketStatus.
     */
    fun onSocketStatusChange(socketStatus: String) = onSocketStatus(socketStatus)
}
