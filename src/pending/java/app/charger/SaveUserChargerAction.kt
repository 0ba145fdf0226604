package app.charger

import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel
import kotlinx.coroutines.flow.catch
import okhttp3.RequestBody

suspend fun GalneBexViewModel.saveUserChargerAction(
    userId: String,
    body: RequestBody
) {
    // Uses the diesel-station use case; upstream errors are dropped by the empty catch, states are
    // not handled.
    listFavDieselStationsUseCase(userId, body)
        .catch { }
        .collect { state ->
        }
}
