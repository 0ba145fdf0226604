package com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation

import app.args.FilterChargePointsUseCase
import app.charger.GalneBexState
import chargepoints.ListFavChargePointsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dieselstations.ListFavDieselStationsUseCase
import javax.inject.Inject
import pathing.GetPathingUseCase
import stations.ListChargePointsUseCase
import stations.ListDieselStationsUseCase
import app.payment.methods.EventViewModel

/**
 * Only the charger-point and diesel-station list use cases are plain constructor parameters, so
 * they are not kept as fields.
 */
@HiltViewModel
class GalneBexViewModel @Inject constructor(
    val getPathingUseCase: GetPathingUseCase,
    private val listFavtDieselStationsUseCase: ListFavDieselStationsUseCase,
    val listFavChargePointsUseCase: ListFavChargePointsUseCase,
    listChargePointsUseCase: ListChargePointsUseCase,
    listDieselStationsUseCase: ListDieselStationsUseCase,
    val filterChargePointsUseCase: FilterChargePointsUseCase
) : EventViewModel<GalneBexState>(
    GalneBexState(true, 25, null, null, null, null, null, null)
)
