/*
 * Checks a pump's fueling status and navigates accordingly. run loads the status for stationId and
 * pumpId from filterUseCase and reports errors to handleError with the station id. Each emitted
 * value either opens the request-start screen or the fueling screen for that station.
 */
package evtero

import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import kotlinx.coroutines.flow.catch

class LoadFuelingStatusCoroutine(
    private val viewModel: EvteRoViewModel,
    private val stationId: String,
    private val pumpId: String
) {
    suspend fun run() {
        val useCase = viewModel.filterUseCase
        val resultFlow = useCase.loadFuelingStatus(stationId, pumpId)
        // Values matching neither branch send no intention.
        resultFlow
            .catch { error ->
                viewModel.handleError(error, stationId)
            }
            .collect { nav ->
                when (nav) {
                    is Nav.NoFueling ->
                        viewModel.sendIntention(Event.NavigateToRequestStart(stationId))
                    is Nav.InFueling ->
                        viewModel.sendIntention(
                            Event.NavigateToFueling(FuelingIntention(stationId))
                        )
                }
            }
    }
}
