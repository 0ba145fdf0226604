/*
 * Holds the detail screen's state. At construction it starts loading the user's pay method and
 * decodes the shown subscription, first from "keySubscription" and otherwise from the first
 * saved-state key. It also decodes an optional active subscription. The pay button picks its route
 * by whether _payMethods already holds a method, so its outcome depends on whether the background
 * load has finished when the button is clicked.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.payment.methods.UiStateHolder
import app.http.ApiCallback
import app.pairing.handlers.ScreenCollector
import app.paymethods.api.payMethodsFlow
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import app.subscription2.SimpleState
import app.subscription2.SealedState as SubscriptionDetailState
import app.subscription2.SubscriptionHolder
import app.subscription2.SubscriptionOpenAction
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
    val _uiState get() = state
    /**
     * Starts as null and stays null until the collector started in loadPayMethods writes a value.
     */
    val _payMethods = MutableStateFlow<PayMethod?>(null)
    /**
     * This exposes the same MutableStateFlow, so callers can also write to it.
     */
    val payMethods get() = _payMethods

    var subscription: Subscription? = null
    var activeSubscription: Subscription? = null
    var isActive: Boolean = false

    var isLoading: Boolean = false

    init {
        // With a null user id no load starts, _payMethods stays null, and onPayClick always goes
        // to the no-pay-method route.
        val userId = AppPreferences.instance.getUser().id
        if (userId != null) {
            loadPayMethods(userId)
        }

        savedStateHandle.get<String?>("keySubscription")?.let { json ->
            val subscription = Subscription.fromEncodedJson(json)
            this.subscription = Subscription.fromEncodedJson(json)
            // The local decode is published, while the field holds a separate decode of the same
            // JSON.
            _uiState.value = SubscriptionHolder(subscription = subscription)
        }
            ?: run {
                // Fallback: decode Subscription from the value stored under the first subscription key
                val firstKey = savedStateHandle.keys().firstOrNull() as String?
                if (firstKey != null && firstKey.contains("subscription")) {
                    // Which key comes first depends on the iteration order of keys(). The match is
                    // case-sensitive: a key such as "subscriptionJson" matches, but
                    // "keySubscriptionActive" does not. A value that is not a String leaves only
                    // this block, and "keySubscriptionActive" is still read below.
                    val json = savedStateHandle.get<Any?>(firstKey) as? String ?: return@run
                    val subscription = Subscription.fromEncodedJson(json)
                    this.subscription = Subscription.fromEncodedJson(json)
                    _uiState.value = SubscriptionHolder(subscription = subscription)
                }
            }

        // The decoded value is stored only and is not read elsewhere in this class.
        savedStateHandle.get<String?>("keySubscriptionActive")?.let { json ->
            activeSubscription = Subscription.fromEncodedJson(json)
        }
    }

    // Loads the user's pay method in the background
    fun loadPayMethods(userId: String) {
        // The favourite active method reaches _payMethods (ScreenCollector kind 7) once the load
        // finishes; a click before that sees null.
        viewModelScope.launch(Dispatchers.IO) {
            // The cast to ApiCallback runs on the IO dispatcher and throws inside the coroutine
            // when getPayMethodsUseCase's owner, or that owner's target, is not an ApiCallback.
            payMethodsFlow((getPayMethodsUseCase.owner as ApiCallback).target as ApiCallback, userId, true).collect(ScreenCollector(this@SubscriptionDetailViewModel, 7))
        }
    }

    /** The subscription's legal conditions open in the browser, when it has a terms link. */
    fun openLegalConditions(context: Context, subscription: Subscription) {
        // A null termsUrl does nothing. FLAG_ACTIVITY_NEW_TASK lets a context that is not an
        // activity start the browser. startActivity throws ActivityNotFoundException when no app
        // can handle the URI.
        subscription.termsUrl?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }

    /** The cancel link: the subscription shown goes to its cancel screen. */
    fun onActionSubscription() = SubscriptionOpenAction(this, 1).invoke()

    /**
     * Does nothing while subscription is null. With a loaded method, the route carries the
     * subscription and the method's token. With _payMethods still null, including before the load
     * completes, it goes to the no-pay-method route.
     */
    fun onPayClick() {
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
