package app.charger

import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel
import kotlinx.coroutines.flow.catch
import app.galnebex.flow.FetchUserChargers
import app.handler.DispatchHandler as GetPathingUseCase
import app.http.ApiCallback

/**
 * Errors from the flow are swallowed and each emitted state is ignored.
 */
suspend fun GalneBexViewModel.loadUserChargersAction(userId: String) {
    getPathingUseCase(userId)
        .catch { }
        .collect { state ->
        }
}

/** The pathing use case (DispatchHandler kind 25): the user's saved routes from its repository's data source. */
private suspend operator fun GetPathingUseCase.invoke(userId: String) =
    FetchUserChargers((owner as ApiCallback).target as ApiCallback, userId)()
