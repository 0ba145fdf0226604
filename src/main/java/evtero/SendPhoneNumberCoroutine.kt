/*
 * Sends a phone number in an MB WAY request and passes the reply to the view model. run builds the
 * Request, wraps it in BaseRequest and RequestGenerator, and has BodyGenerator turn it into an
 * OkHttp body. It reaches the network handler through the use case's repository delegate and calls
 * mbwayStatusFlow inside a flow builder. Each result passes through ResultToActionMapper, errors
 * go to ErrorEmitter with index 0, and values go to EvteRoResultCollector with index 1.
 */
package evtero

import app.bridge.MultiRoleHandler
import app.network.toFlow
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.cards.mbway.Request
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.ResponseStatusMbway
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
import station.fuel.requests.mbwayStatusFlow

/**
 * Sends the phone number for the MB WAY status request and keeps the answer in the screen state.
 */
class SendPhoneNumberCoroutine(
    private val viewModel: EvteRoViewModel,
    private val phoneNumber: String
) {
    suspend fun run() {
        // The qualified this is needed because plain phoneNumber inside apply would refer to the
        // Request's own property.
        val body = Request().apply {
            this.phoneNumber = this@SendPhoneNumberCoroutine.phoneNumber
        }
        val requestBody: RequestBody =
            BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(body)))
        // The cast throws ClassCastException if the delegate is not a MultiRoleHandler, after the
        // body is built but before anything is sent.
        val network = viewModel.getMbwayStatusUseCase.repository.delegate as MultiRoleHandler
        // Failures in the request go to ErrorEmitter, so no status is stored for them.
        flow<ApiResult> { mbwayStatusFlow(network, requestBody) }.toFlow()
            .flatMapConcat { app.payments.ResultToActionMapper(2, null).invoke(it, null) as kotlinx.coroutines.flow.Flow<*> }
            .catch { error ->
                ErrorEmitter(viewModel, 0)(this, error)
            }
            .collect(EvteRoResultCollector(viewModel, 1))
    }
}
