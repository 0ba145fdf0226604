package com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.args.FilterChargePointsUseCase
import app.args.invoke
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import kotlinx.coroutines.launch

/**
 * Holds the filter use case; [launchNearby] runs its search (the splash starts it after a social
 * login) and keeps the charge points it finds.
 */
class ChargePointViewModel(val filterChargePointsUseCase: FilterChargePointsUseCase) :ViewModel() {
    val nearby = MutableLiveData<List<StationRechargePointM>>()

    fun launchNearby() {
        viewModelScope.launch { filterChargePointsUseCase(null, null, null).collect { nearby.value = it.data } }
    }
}
