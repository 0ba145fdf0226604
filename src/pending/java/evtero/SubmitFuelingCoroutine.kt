package evtero

import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.diesel.StartFuelingRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import okhttp3.RequestBody
import payments.ResultToValidationMapper
import app.network.toFlow
import station.fuel.requests.ValidateFlow

/**
 * Validates the same StartFuelingRequest used to start fueling and emits the resulting route.
 */
class SubmitFuelingCoroutine(
    private val viewModel: EvteRoViewModel,
    private val request: StartFuelingRequest
) {
    suspend fun run() {
        val chargeUseCase = viewModel.chargeUseCase
        // The request is wrapped in BaseRequest and RequestGenerator before serialization, the
        // same envelope StartFuelingCoroutine builds.
        val body: RequestBody =
            BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
        val screen = chargeUseCase.repository
        val network = screen.coreContext
        // Failures are routed to handleError with no station id, and no route is emitted for them.
        toFlow(ValidateFlow(network, body, null)).map(
            ResultToValidationMapper(2, null)
        )
            .catch { error ->
                viewModel.handleError(error, null)
            }
            .collect { route ->
                viewModel.emitRoute(route)
            }
    }
}
