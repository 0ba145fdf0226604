/*
 * Declares the view model for the GalneBex screen as an EventViewModel over GalneBexState, with
 * its use cases injected by Hilt and no members of its own.
 */
package com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation

import app.args.FilterChargePointsUseCase
import app.charger.GalneBexState
import app.bridge.MultiRoleHandler as ListFavChargePointsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import app.http.ApiCallback as ListFavDieselStationsUseCase
import javax.inject.Inject
import app.handler.DispatchHandler as GetPathingUseCase
import app.measurement.AppLogger as ListChargePointsUseCase
import app.measurement.GetRelatedActiveByCardUseCase as ListDieselStationsUseCase
import app.payment.methods.EventViewModel

@HiltViewModel
class GalneBexViewModel @Inject constructor(
    val getPathingUseCase: GetPathingUseCase,
    val listFavDieselStationsUseCase: ListFavDieselStationsUseCase,
    val listFavChargePointsUseCase: ListFavChargePointsUseCase,
    listChargePointsUseCase: ListChargePointsUseCase,
    listDieselStationsUseCase: ListDieselStationsUseCase,
    val filterChargePointsUseCase: FilterChargePointsUseCase
) : EventViewModel<GalneBexState>(
    GalneBexState(true, 25, null, null, null, null, null, null)
)
