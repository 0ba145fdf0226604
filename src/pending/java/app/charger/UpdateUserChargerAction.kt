package app.charger

import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel
import kotlinx.coroutines.flow.catch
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
