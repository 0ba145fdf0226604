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
    // Uses the diesel-station use case; a thrown error goes out as a ShowError event, and each
    // result reaches the state through ChargerStateCollector 3 (the favourite fuel stations).
    listFavDieselStationsUseCase(userId, body)
        .catch { ErrorEmitter(this@saveUserChargerAction, 0).emit(it) }
        .collect { state ->
            ChargerStateCollector(this@saveUserChargerAction, 3).emit(state)
        }
}

/** The favourite diesel stations use case (ApiCallback kind 23): its repository's data source lists them. */
private suspend operator fun ListFavDieselStationsUseCase.invoke(userId: String, body: RequestBody) =
    SaveUserCharger((target as ApiCallback).target as ApiCallback, userId, body)()
