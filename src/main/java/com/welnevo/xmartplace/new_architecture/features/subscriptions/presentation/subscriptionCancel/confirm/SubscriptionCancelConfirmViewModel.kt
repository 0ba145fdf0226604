/*
 * Holds the cancel-confirmation screen's state. It starts as SubscriptionCancelConfirmInitial and
 * switches to SubscriptionSelected with the decoded subscription only when "keySubscription" is
 * present. The state is set only during construction, and nothing in this class changes it
 * afterwards.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.confirm

import androidx.lifecycle.SavedStateHandle
import app.payment.methods.UiStateHolder
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import app.subscriptions.ui.SubscriptionCancelConfirmInitial
import app.subscriptions.ui.SubscriptionEvent as SubscriptionCancelConfirmState
import app.subscriptions.ui.SubscriptionSelected
import app.cache.ComposeNavigator

class SubscriptionCancelConfirmViewModel(
    savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator
) : UiStateHolder<SubscriptionCancelConfirmState>(SubscriptionCancelConfirmInitial) {
    val _uiState get() = state

    init {
        savedStateHandle.get<String?>("keySubscription")?.let { json ->
            val subscription = Subscription.fromEncodedJson(json)
            // When the key is absent, no state is written and the initial state remains.
            _uiState.value = (SubscriptionSelected(subscription = subscription)
            )
        }
    }
}
