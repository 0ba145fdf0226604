package evtero

import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.cards.mbway.Request
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import okhttp3.RequestBody
import app.payments.ResultToActionMapper
import app.network.toFlow
import station.fuel.requests.MbwayStatusFlow

/**
 * Sends the phone number for the MB WAY status request and emits each resulting action.
 */
class SendPhoneNumberCoroutine(
    private val viewModel: EvteRoViewModel,
    private val phoneNumber: String
) {
    suspend fun run() {
        val repository = viewModel.paymentUseCase
        // The inner Request carries only the phone number; it is wrapped in BaseRequest and
        // RequestGenerator before being serialized into the HTTP body.
        val body = Request().apply {
            this.phoneNumber = this@SendPhoneNumberCoroutine.phoneNumber
        }
        val requestBody: RequestBody =
            BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(body)))
        val screen = repository.repository
        val network = screen.coreContext
        // Failures in the request or mapping go to handleError, so no action is emitted for that
        // attempt.
        toFlow(MbwayStatusFlow(network, requestBody, null)).map(
            ResultToActionMapper(2, null)
        )
            .catch { error ->
                viewModel.handleError(error, null)
            }
            .collect { action ->
                viewModel.emitAction(action)
            }
    }
}
