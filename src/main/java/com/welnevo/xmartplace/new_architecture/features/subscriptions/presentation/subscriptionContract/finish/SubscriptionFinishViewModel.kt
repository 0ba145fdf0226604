/*
 * Holds the finish screen's state. It starts as SubscriptionFinishInitial and, when
 * "keySubscription" has a value, becomes a SubscriptionItem with the decoded subscription. The
 * state is set only during construction. Leaving the screen pops the back stack to the
 * "subscriptionsList" destination.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.finish

import androidx.lifecycle.SavedStateHandle
import app.payment.methods.UiStateHolder
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import app.subscription.ui.SubscriptionFinishInitial
import app.subscription.ui.SubscriptionListEntry as SubscriptionFinishState
import app.subscription.ui.SubscriptionItem
import app.cache.ComposeNavigator

class SubscriptionFinishViewModel(
    savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator,
) : UiStateHolder<SubscriptionFinishState>(
    SubscriptionFinishInitial
) {
    val _uiState get() = state

    init {
        savedStateHandle.get<String?>("keySubscription")?.let { json ->
            val subscription = Subscription.fromEncodedJson(json)
            // The state is replaced only when the key holds a value.
            _uiState.value = (SubscriptionItem(subscription = subscription)
            )
        }
    }

    /** Back to the subscriptions list. */
    fun goToList() = composeNavigator.popBackStackTo("subscriptionsList")
}
