package app.rfid.flow

import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RfidCardUid

/**
 * Represents a validate card call to the API.
 *
 * @property cardUid The UID of the card to validate.
 */
internal class ValidateCardCall(
    private val cardUid: String
) {
    /**
     * Nothing is returned; failure is reported only by an exception from body building or the
     * service.
     */
    suspend operator fun invoke(apiService: RfidApiService) {
        // Uses the same UID body shape as the activate and disable calls.
        val request = RequestGenerator(RfidCardUid(cardUid))
        val body = BodyGenerator.toRequestBody(request)
        apiService.validateRfidCard(body)
    }
}
