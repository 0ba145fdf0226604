package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.finish

import androidx.lifecycle.M_2
import androidx.lifecycle.SavedStateHandle
import app.payment.methods.UiStateHolder
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import finishstate.SubscriptionFinishInitial
import finishstate.SubscriptionFinishState
import app.subscription.ui.SubscriptionItem
import app.cache.ComposeNavigator

/**
 * Final step after a contract reports "COMPLETED"; it only displays the subscription it was given.
 */
class SubscriptionFinishViewModel(
    savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator,
) : UiStateHolder<SubscriptionFinishState>(
    initialState = SubscriptionFinishInitial
) {
    val _uiState = M_2<SubscriptionFinishState>()

    init {
        // Without "keySubscription" the finish screen keeps SubscriptionFinishInitial and shows no
        // subscription.
        savedStateHandle.b<String?>("keySubscription")?.let { json ->
            val subscription = Subscription.fromEncodedJson(json)
            _uiState.k(
                SubscriptionItem(subscription = subscription)
            )
        }
    }

}
