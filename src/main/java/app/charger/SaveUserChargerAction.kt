package app.charger

import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel
import kotlinx.coroutines.flow.catch
import app.galnebex.flow.SaveUserCharger
import app.http.ApiCallback
import app.http.ApiCallback as ListFavDieselStationsUseCase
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

/** The favourite diesel stations use case (ApiCallback kind 23): its repository's data source lists them. */
private suspend operator fun ListFavDieselStationsUseCase.invoke(userId: String, body: RequestBody) =
    SaveUserCharger((target as ApiCallback).target as ApiCallback, userId, body)()
