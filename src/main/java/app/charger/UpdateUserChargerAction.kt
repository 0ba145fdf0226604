package app.charger

import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel
import kotlinx.coroutines.flow.catch
import app.galnebex.flow.UpdateUserCharger
import app.bridge.MultiRoleHandler as ListFavChargePointsUseCase
import app.http.ApiCallback
import okhttp3.RequestBody

suspend fun GalneBexViewModel.updateUserChargerAction(
    userId: String,
    body: RequestBody
) {
    // Uses the charge-point use case; upstream errors are dropped by the empty catch, states are
    // not handled.
    listFavChargePointsUseCase(userId, body)
        .catch { }
        .collect { state ->
        }
}

/** The favourite charge points use case (MultiRoleHandler kind 8): its repository's data source lists them. */
private suspend operator fun ListFavChargePointsUseCase.invoke(userId: String, body: RequestBody) =
    UpdateUserCharger((target as ApiCallback).target as ApiCallback, userId, body)()
