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
    // Uses the charge-point use case; a thrown error goes out as a ShowError event, and each
    // result reaches the state through ChargerStateCollector 2 (the favourite charge points).
    listFavChargePointsUseCase(userId, body)
        .catch { ErrorEmitter(this@updateUserChargerAction, 0).emit(it) }
        .collect { state ->
            ChargerStateCollector(this@updateUserChargerAction, 2).emit(state)
        }
}

/** The favourite charge points use case (MultiRoleHandler kind 8): its repository's data source lists them. */
private suspend operator fun ListFavChargePointsUseCase.invoke(userId: String, body: RequestBody) =
    UpdateUserCharger((target as ApiCallback).target as ApiCallback, userId, body)()
