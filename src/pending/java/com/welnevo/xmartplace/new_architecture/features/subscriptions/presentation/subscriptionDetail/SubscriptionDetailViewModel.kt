package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.payment.methods.UiStateHolder
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import app.subscription2.SimpleState
import app.subscription2.SealedState as SubscriptionDetailState
import app.subscription2.SubscriptionHolder
import app.cache.ComposeNavigator
import app.navigation.subscription.HavePayMethodRoute
import app.navigation.subscription.SubscriptionNoPayMethodRoute
import app.handler.DispatchHandler
import writer.AppPreferences

class SubscriptionDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val composeNavigator: ComposeNavigator,
    val getPayMethodsUseCase: DispatchHandler,
) : UiStateHolder<SubscriptionDetailState>(SimpleState.emptyInstance) {
    val _uiState = MutableLiveData<SubscriptionDetailState>()
    val _payMethods = MutableLiveData<PayMethod>()

    var subscription: Subscription? = null
    var activeSubscription: Subscription? = null
    var isActive: Boolean = false

    var isLoading: Boolean = false

    init {
        // Pay methods load only for a user with an id; otherwise _payMethods stays empty and
        // onPayClick takes the no-pay-method route.
        val userId = AppPreferences.instance.getUser().id
        if (userId != null) {
            loadPayMethods(userId)
        }

        savedStateHandle.get<String?>("keySubscription")?.let { json ->
            val subscription = Subscription.fromEncodedJson(json)
            this.subscription = Subscription.fromEncodedJson(json)
            _uiState.postValue(SubscriptionHolder(subscription = subscription))
        }
            ?: run {
                // Fallback: manually reconstruct Subscription from all available keys
                val firstKey = savedStateHandle.keys().firstOrNull() as String?
                if (firstKey != null && firstKey.contains("subscription")) {
                    val json = "{${savedStateHandle.keys().joinToString()}}"
                    val subscription = Subscription.fromEncodedJson(json)
                    this.subscription = Subscription.fromEncodedJson(json)
                    _uiState.postValue(SubscriptionHolder(subscription = subscription))
                }
            }

        // The active subscription is decoded on its own and left null when the key is missing.
        savedStateHandle.get<String?>("keySubscriptionActive")?.let { json ->
            activeSubscription = Subscription.fromEncodedJson(json)
        }
    }

    // Loads the user's pay method in the background
    fun loadPayMethods(userId: String) {
        // The use case result is posted to _payMethods once the load finishes; a click before that
        // sees null.
        viewModelScope.launch(Dispatchers.IO) {
            _payMethods.postValue(getPayMethodsUseCase.invoke(userId))
        }
    }

    /**
     * The route depends on whether a pay method has loaded: with one, its token goes into the
     * route; otherwise the no-pay-method flow opens.
     */
    fun onPayClick() {
        // Nothing happens when no subscription could be decoded.
        subscription?.let { item ->
            val payMethod = _payMethods.value
            if (payMethod != null) {
                composeNavigator.navigate(
                    HavePayMethodRoute.route.resolveRoute(item, payMethod.token)
                )
            } else {
                composeNavigator.navigate(
                    SubscriptionNoPayMethodRoute.route.resolveRoute(item)
                )
            }
        }
    }
}
