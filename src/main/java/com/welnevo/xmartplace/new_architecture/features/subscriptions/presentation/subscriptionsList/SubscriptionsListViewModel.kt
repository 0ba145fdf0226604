/*
 * Keeps the subscriptions list screen's state in a view model. The screen state starts at Initial.
 * A Compose-observable selected index starts at 0 and can be read or written through two names. A
 * plain list of subscriptions starts empty.
 */
package com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionsList

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import app.cache.ComposeNavigator
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import app.payment.methods.UiStateHolder
import app.http.ApiCallback as ApiService
import app.subscriptions.ui2.SubscriptionsListState as SubscriptionsUiState
import javax.inject.Inject

class SubscriptionsListViewModel @Inject constructor(
    val getSubscriptionsUseCase: ApiService,
    val navigator: ComposeNavigator
) : UiStateHolder<SubscriptionsUiState>(
    SubscriptionsUiState.Initial
) {

    /**
     * Compose int state, so any composition that reads it recomposes when it changes; it starts at
     * position 0.
     */
    val selectedIndex = mutableIntStateOf(0)
    /**
     * Delegates through getValue/setValue to selectedIndex, so setting this to 3 also makes
     * selectedIndex.intValue 3; both names share one value.
     */
    var state2 by selectedIndex

    /**
     * Starts empty and changes only when it is reassigned; nothing in this class fills it.
     */
    var subscriptions: List<Subscription> = emptyList()
}
