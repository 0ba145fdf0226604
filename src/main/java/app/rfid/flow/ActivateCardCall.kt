package app.rfid.flow

import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RfidCardUid

/**
 * Represents an activate card call to the API.
 *
 * @property cardUid The UID of the card to activate.
 */
internal class ActivateCardCall(
    private val cardUid: String
) {
    /**
     * The API response is discarded; a failure surfaces only as an exception thrown by the service
     * call or body building.
     */
    suspend operator fun invoke(apiService: RfidApiService) {
        // The UID is wrapped as RfidCardUid inside a RequestGenerator before serialization.
        val request = RequestGenerator(RfidCardUid(cardUid))
        val body = BodyGenerator.toRequestBody(request)
        apiService.activateRfidCard(body)
    }
}
