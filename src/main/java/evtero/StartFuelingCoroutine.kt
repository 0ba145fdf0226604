/*
 * Sends a start-fueling request and passes the outcome to the view model. run serializes the given
 * request through BaseRequest, RequestGenerator and BodyGenerator. It reaches the network handler
 * through chargeFuelingStartUseCase's repository delegate and calls chargeFuelingFlow. Results
 * pass through ResultToMessageMapper, errors go to ErrorEmitter with index 4, and values go to
 * EvteRoResultCollector with index 2.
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
import station.fuel.requests.chargeFuelingFlow

/**
 * Starts fueling with the given request and stores the started transaction in the screen state;
 * a refused start is reported through ErrorEmitter (code 120001 as a pump error).
 */
class StartFuelingCoroutine(
    private val viewModel: EvteRoViewModel,
    private val request: StartFuelingRequest
) {
    suspend fun run() {
        val body: RequestBody =
            BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))
        val network = viewModel.chargeFuelingStartUseCase.repository.delegate as MultiRoleHandler
        // catch sits after flatMapConcat, so it also gets exceptions from the mapper or from the
        // cast to Flow. Exceptions thrown inside collect are downstream of it and are not caught.
        flow<ApiResult> { chargeFuelingFlow(network, body) }.toFlow()
            .flatMapConcat { app.payments.ResultToMessageMapper(2, null).invoke(it, null) as kotlinx.coroutines.flow.Flow<*> }
            .catch { error ->
                ErrorEmitter(viewModel, 4)(this, error)
            }
            .collect(EvteRoResultCollector(viewModel, 2))
    }
}
