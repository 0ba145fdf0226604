package com.welnevo.xmartplace.new_architecture.features.map.presentation.viewmodel

import androidx.lifecycle.ViewModel
import app.args.FilterChargePointsUseCase

/**
 * Holds the filter use case but exposes no behaviour of its own.
 */
class ChargePointViewModel(val filterChargePointsUseCase: FilterChargePointsUseCase) :ViewModel() {
}
