/*
 * Holds the loyalty screen's LiveData and starts two asynchronous loads. Each load reports back
 * through TaldeTroViewModelCallback objects built with this view model and an index. The fragment
 * sets uiState before calling either load.
 */
package com.welnevo.xmartplace.ui.screen.loyalty

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.taldetro.TaldeTroHomeProcessState
import app.taldetro.TaldeTroViewModelCallback

import kotlinx.coroutines.flow.MutableStateFlow

import app.promo.flow.FavoriteLoyaltyFetch
import app.promo.flow.LoyaltyServiceHolder
import app.promo.flow.LoyaltyServiceUseCase

class TaldeTroViewModel(
    val getLoyaltyPointsUseCase: LoyaltyServiceUseCase,
    getLoyaltyCardsUseCase: LoyaltyServiceUseCase,
    val getFavLoyaltyCardUseCase: LoyaltyServiceHolder
) : ViewModel() {

    /**
     * Null until the fragment assigns its shared flow in init.
     */
    var uiState: MutableStateFlow<TaldeTroHomeProcessState>? = null

    val pointsLiveData: MutableLiveData<Any?> = MutableLiveData()
    val goWalletCardLiveData: MutableLiveData<Any?> = MutableLiveData()
    val favCardLiveData: MutableLiveData<Any?> = MutableLiveData()

    init {
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
        MutableLiveData<Any?>()
    }

    fun fetchCards(userID: String) {
        // The card request gets two callbacks, with indexes 2 and 3.
        getLoyaltyPointsUseCase.fetchUserCards(
            userID,
            TaldeTroViewModelCallback(this, 2),
            TaldeTroViewModelCallback(this, 3)
        )
    }

    fun getFavCardGoWallet() {
        // The block fetches the favourite card. A failure goes to the callback with index 0, and
        // success goes to the one with index 1.
        getFavLoyaltyCardUseCase.launchBlock(
            { FavoriteLoyaltyFetch(getFavLoyaltyCardUseCase).fetch() },
            onError = TaldeTroViewModelCallback(this, 0),
            onSuccess = TaldeTroViewModelCallback(this, 1)
        )
    }
}
