/*
 * Backs a charge-point filter screen around one ChargeFilterState held by the EventViewModel base.
 * Every public method launches a coroutine in viewModelScope that hands this whole view model,
 * with its state and its three public use cases, to a helper from app.chargepoint2. Those
 * coroutines are cancelled when the view model is cleared.
 */
package com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.payment.methods.EventViewModel
import app.chargepoint2.ChargeFilterState
import app.chargepoint2.StationFilter
import app.chargepoint2.emitFilterTypeClicked
import app.chargepoint2.emitPlugFilterSection
import app.chargepoint2.loadChargeSpeedsAndCollect
import app.chargepoint2.loadPlugFilters
import app.chargepoint2.loadSpeedFilters
import app.args.FilterChargePointsUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import plugs.EnvironmentConfig
import speedcharge.GetAllSpeedChargeUseCase

class ChargeFilterViewModel(
    val getAllSpeedChargeUseCase: GetAllSpeedChargeUseCase,
    val getAllPlugsUseCase: EnvironmentConfig,
    val filterChargePointsUseCase: FilterChargePointsUseCase
): EventViewModel<ChargeFilterState>(ChargeFilterState()) {

    /**
     * Three separate launches, so the two loads and the section emit run side by side and their
     * finishing order is not fixed here.
     */
    init {
        viewModelScope.launch {
            loadSpeedFilters(this@ChargeFilterViewModel)
        }
        viewModelScope.launch {
            loadPlugFilters(this@ChargeFilterViewModel)
        }
        viewModelScope.launch {
            emitPlugFilterSection(this@ChargeFilterViewModel)
        }
    }

    /**
     * Each call starts a new coroutine, so quick repeated clicks can run concurrently.
     */
    fun applyFilter(itemValue: String, type: StationFilter) {
        viewModelScope.launch {
            emitFilterTypeClicked(this@ChargeFilterViewModel, itemValue, type)
        }
    }

    /** The charge points around the position with the chosen plugs and speeds (the screen's apply). */
    fun loadChargeSpeeds(latitude: Double?, longitude: Double?, plugTypeId: String?, speedTypeId: String?) {
        viewModelScope.launch {
            loadChargeSpeedsAndCollect(this@ChargeFilterViewModel, latitude, longitude, plugTypeId, speedTypeId)
        }
    }

    // Replaces the whole state with a fresh one that only carries the given speed
    fun setSpeed(speed: Int) {
        // For example setSpeed(5) yields ChargeFilterState(rad = 5) with every other field at its
        // default, so values written to the state earlier are lost.
        state.update { ChargeFilterState(rad = speed) }
    }
}
