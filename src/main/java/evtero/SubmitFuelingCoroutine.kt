/*
 * Sends the fueling request for validation and passes the answer to the view model. The body is
 * built the same way as in StartFuelingCoroutine, but the handler comes from validateUseCase's
 * repository delegate. The call is validateFlow, and results pass through ResultToStateMapper.
 * Errors go to ErrorEmitter with index 4, and values go to EvteRoResultCollector with index 3.
 */
package evtero

import app.bridge.MultiRoleHandler
import app.network.toFlow
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.diesel.StartFuelingRequest
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseChargeStart
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.update
import okhttp3.RequestBody
import result.ApiResult
import result.Failure
import result.Success
import station.fuel.requests.validateFlow

/**
 * Validates the same StartFuelingRequest used to start fueling and keeps the answer as the
 * screen's charge start data.
 */
class SubmitFuelingCoroutine(
    private val viewModel: EvteRoViewModel,
    private val request: StartFuelingRequest
) {
    suspend fun run() {
        val body: RequestBody =
            BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
        val network = viewModel.validateUseCase.repository.delegate as MultiRoleHandler
        // This uses the same ErrorEmitter arguments as StartFuelingCoroutine. Only the collector
        // index (3 rather than 2) tells the two results apart.
        flow<ApiResult> { validateFlow(network, body) }.toFlow()
            .flatMapConcat { app.payments.ResultToStateMapper(2, null).invoke(it, null) as kotlinx.coroutines.flow.Flow<*> }
            .catch { error ->
                ErrorEmitter(viewModel, 4)(this, error)
            }
            .collect(EvteRoResultCollector(viewModel, 3))
    }
}
