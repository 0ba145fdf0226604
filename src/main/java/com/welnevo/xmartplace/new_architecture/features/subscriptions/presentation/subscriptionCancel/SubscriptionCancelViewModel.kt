/*
 * Holds the cancel screen's state. On creation it decodes the subscription JSON found under
 * "keySubscription", keeps it in subscription and publishes a ConfirmedState with confirmed set to
 * false. When the key is missing or null, the state stays NoOpStyle.INSTANCE and subscription
 * stays null. Both button methods hand this view model and a mode number to CancelClickLambda.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel

import androidx.lifecycle.SavedStateHandle
import app.payment.methods.UiStateHolder
import app.style.NoOpStyle
import app.style.BaseStyle
import app.style.ConfirmedState
import app.style.CancelClickLambda
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import app.cache.ComposeNavigator
import app.handler.DispatchHandler

class SubscriptionCancelViewModel(
    savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator,
    val cancelSubscriptionUseCase: DispatchHandler
) : UiStateHolder<BaseStyle>(NoOpStyle.INSTANCE) {

    /**
     * This getter returns the inherited state, so assignments through it change the holder's own
     * state.
     */
    val _uiState get() = state

    var subscription: Subscription? = null

    init {
        savedStateHandle.get<String?>("keySubscription")?.let { json ->
            val subscription = Subscription.fromEncodedJson(json)
            this.subscription = Subscription.fromEncodedJson(json)
            // The decoded local object is published here, while the field holds a second decode of
            // the same JSON.
            _uiState.value = (ConfirmedState(
                    subscription = subscription,
                    confirmed = false
                )
            )
        }
    }

    /** The cancel button: the cancellation request (CancelClickLambda mode 0). */
    fun cancelSubscription() {
        CancelClickLambda(this, 0).invoke()
    }

    /** After a cancellation, its confirmation (mode 1). */
    fun goToSubscriptionCancelConfirm() {
        CancelClickLambda(this, 1).invoke()
    }
}
