package com.welnevo.xmartplace.ui.screen.newhome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.HomeViewModelCallback
import app.home.ProfileViewModel2
import app.home.loadHomeDataCoroutine
import app.promo.flow.LoyaltyServiceUseCase
import app.promo.flow.StationCacheState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loyalty.LoyaltyTransactionsLoader
import text.field.GetMilestonesUseCase

class HomeViewModel(
    private val getLoyaltyPointsUseCase: LoyaltyServiceUseCase,
    private val getClientSavingsUseCase: LoyaltyTransactionsLoader,
    val findNearestStationUseCase: StationCacheState,
    val getActiveSessionUseCase: GetMilestonesUseCase<*>  ) : ViewModel() {

    val secondLiveData = MutableLiveData<Any?>()
    val loyaltyLiveData = MutableLiveData<Any?>()
    val nearestStationLiveData = MutableLiveData<Any?>()
    val mutableInfoLiveData = MutableLiveData<Any?>()
    val infoLiveData: LiveData<Any?> = mutableInfoLiveData
    val promotionLiveData: MutableLiveData<Any?> = MutableLiveData()
    val loyaltyPointsLiveData = MutableLiveData<Any?>()

    // Resultado combinado de ambos LiveData
    val combinedLiveData = ProfileViewModel2().apply {
        // Each source refreshes its own slot and reads the other's latest value. Before the other
        // source has emitted, that slot is null, e.g. Pair(points, null).
        addSource(loyaltyPointsLiveData) { value = Pair(it, secondLiveData.value) }
        addSource(secondLiveData) { value = Pair(loyaltyPointsLiveData.value, it) }
    }
    val mgmBannerLiveData = MutableLiveData<Boolean>()
    /**
     * Read-only view of mgmBannerLiveData, though the fragment writes to mgmBannerLiveData
     * directly.
     */
    val exposedMgmBannerLiveData: LiveData<Boolean> = mgmBannerLiveData

    init {
        // The active session, read once per home view model: a session posts the MGM dialog's info.
        viewModelScope.launch { loadHomeDataCoroutine() }
    }

    fun getLoyalty() {
        // The points answer is stored on the session (the charge point screen reads it there) and
        // then posted; postValue works from any thread.
        viewModelScope.launch(Dispatchers.IO) {
            getLoyaltyPointsUseCase({ HomeViewModelCallback(this@HomeViewModel, 3)(it); loyaltyLiveData.postValue(it) }, HomeViewModelCallback(this@HomeViewModel, 2))
        }
    }
}
