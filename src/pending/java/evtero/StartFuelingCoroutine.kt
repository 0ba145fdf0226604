package evtero

import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.diesel.StartFuelingRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import okhttp3.RequestBody
import app.payments.ResultToMessageMapper
import app.network.toFlow
import station.fuel.requests.ChargeFuelingFlow

/**
 * Starts fueling with the given request and reports the resulting message as a transaction
 * message.
 */
class StartFuelingCoroutine(
    private val viewModel: EvteRoViewModel,
    private val request: StartFuelingRequest
) {
    suspend fun run() {
        val accountUseCase = viewModel.accountUseCase
        val body: RequestBody =
            BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
        val screen = accountUseCase.repository
        val network = screen.coreContext
        toFlow(ChargeFuelingFlow(network, body, null)).map(
            ResultToMessageMapper(2, null)
        )
            .catch { error ->
                viewModel.handleError(error, null)
            }
            .collect { msg ->
                viewModel.emitTransactionMessage(msg ?: "", false)
            }
    }
}
