package com.welnevo.xmartplace.ui.screen.newhome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.ProfileViewModel2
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
    private val getActiveSessionUseCase: GetMilestonesUseCase<*>  ) : ViewModel() {

    private val secondLiveData = MutableLiveData<Any?>()
    val loyaltyLiveData = MutableLiveData<Any?>()
    val nearestStationLiveData = MutableLiveData<Any?>()
    private val mutableInfoLiveData = MutableLiveData<Any?>()
    val infoLiveData: LiveData<Any?> = mutableInfoLiveData
    val promotionLiveData: MutableLiveData<Any?> = MutableLiveData()
    private val firstLiveData = MutableLiveData<Any?>()

    // Resultado combinado de ambos LiveData
    val combinedLiveData = ProfileViewModel2().apply {
        // Each source refreshes its own slot and reads the other's latest value. Before the other
        // source has emitted, that slot is null, e.g. Pair(points, null).
        addSource(firstLiveData) { value = Pair(it, secondLiveData.value) }
        addSource(secondLiveData) { value = Pair(firstLiveData.value, it) }
    }
    val mgmBannerLiveData = MutableLiveData<Boolean>()
    /**
     * Read-only view of mgmBannerLiveData, though the fragment writes to mgmBannerLiveData
     * directly.
     */
    val exposedMgmBannerLiveData: LiveData<Boolean> = mgmBannerLiveData

    fun getLoyalty() {
        // The answer arrives on the IO dispatcher, so postValue is required; setValue is
        // main-thread only.
        viewModelScope.launch(Dispatchers.IO) {
            getLoyaltyPointsUseCase({ loyaltyLiveData.postValue(it) }, {})
        }
    }
}
