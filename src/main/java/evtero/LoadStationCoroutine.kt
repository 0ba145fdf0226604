/*
 * Loads one station's detail and forwards each resulting route to the view model. run reaches the
 * network handler through the station detail use case's target and delegate, turns a
 * StationDetailFlow request for idStation into a flow, and maps each result through
 * ResultToRouteMapper. Errors go to handleError with a null second argument.
 */
package evtero

import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import app.bridge.MultiRoleHandler
import image.cache.CaptureSessionCallback
import app.payments.ResultToRouteMapper
import app.network.toFlow
import station.fuel.requests.StationDetailFlow

class LoadStationCoroutine(
    private val viewModel: EvteRoViewModel,
    private val idStation: String
) {
    suspend fun run() {
        // Both casts throw ClassCastException before any request if the target or delegate has
        // another type.
        val screen = viewModel.getStationDetailUseCase.target as CaptureSessionCallback
        val network = screen.delegate as MultiRoleHandler
        val resultFlow =
            toFlow(StationDetailFlow(network, idStation, null))
        resultFlow.flatMapConcat { ResultToRouteMapper(2, null).invoke(it, null) as Flow<*> }
            .catch { error ->
                viewModel.handleError(error, null)
            }
            .collect { route ->
                viewModel.emitRoute(route)
            }
    }
}
