package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.confirm

import androidx.lifecycle.M_2
import androidx.lifecycle.SavedStateHandle
import app.payment.methods.UiStateHolder
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import confirmstate.SubscriptionCancelConfirmInitial
import confirmstate.SubscriptionCancelConfirmState
import confirmstate.SubscriptionSelected
import app.cache.ComposeNavigator

/**
 * Confirmation step of cancelling; the selected subscription comes only from saved navigation
 * arguments.
 */
class SubscriptionCancelConfirmViewModel(
    savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator
) : UiStateHolder<SubscriptionCancelConfirmState>(initialState = SubscriptionCancelConfirmInitial) {
    val _uiState = M_2<SubscriptionCancelConfirmState>()

    init {
        // With no "keySubscription" entry, the state stays SubscriptionCancelConfirmInitial.
        savedStateHandle.b<String?>("keySubscription")?.let { json ->
            val subscription = Subscription.fromEncodedJson(json)
            _uiState.k(
                SubscriptionSelected(subscription = subscription)
            )
        }
    }
}
