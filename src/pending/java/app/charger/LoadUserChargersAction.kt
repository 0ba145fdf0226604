package app.charger

import com.welnevo.xmartplace.new_architecture.features.nearby_charger.presentation.GalneBexViewModel
import kotlinx.coroutines.flow.catch

/**
 * Errors from the flow are swallowed and each emitted state is ignored.
 */
suspend fun GalneBexViewModel.loadUserChargersAction(userId: String) {
    getPathingUseCase(userId)
        .catch { }
        .collect { state ->
        }
}
