package app.rfid.flow

import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RequestRfidCard

/**
 * Represents a request card call to the API.
 *
 * @property request The request to post.
 */
internal class RequestCardCall(
    private val request: RequestRfidCard
) {
    /**
     * The request model is posted as given, with no validation here, and the response is ignored.
     */
    suspend operator fun invoke(apiService: RfidApiService) {
        val generator = RequestGenerator(request)
        // The wrapped request is converted to a request body before the service call.
        val body = BodyGenerator.toRequestBody(generator)
        apiService.requestRfidCard(body)
    }
}
