package app.charger

import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel
import kotlinx.coroutines.flow.catch
import app.galnebex.flow.FetchUserChargers
import app.handler.DispatchHandler as GetPathingUseCase
import app.http.ApiCallback

/**
 * A thrown error goes out as a ShowError event, and each result reaches the state through
 * ChargerStateCollector 1 (the user's saved routes).
 */
suspend fun GalneBexViewModel.loadUserChargersAction(userId: String) {
    getPathingUseCase(userId)
        .catch { ErrorEmitter(this@loadUserChargersAction, 0).emit(it) }
        .collect { state ->
            ChargerStateCollector(this@loadUserChargersAction, 1).emit(state)
        }
}

/** The pathing use case (DispatchHandler kind 25): the user's saved routes from its repository's data source. */
private suspend operator fun GetPathingUseCase.invoke(userId: String) =
    FetchUserChargers((owner as ApiCallback).target as ApiCallback, userId)()
