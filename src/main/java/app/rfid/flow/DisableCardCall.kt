package app.rfid.flow

import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RfidCardUid

/**
 * Represents a disable card call to the API.
 *
 * @property cardUid The UID of the card to disable.
 */
internal class DisableCardCall(
    private val cardUid: String
) {
    /**
     * Nothing from the response is returned; only an exception signals failure to the caller.
     */
    suspend operator fun invoke(apiService: RfidApiService) {
        // Same body shape as activate and validate: the UID wrapped as RfidCardUid.
        val request = RequestGenerator(RfidCardUid(cardUid))
        val body = BodyGenerator.toRequestBody(request)
        apiService.disableCard(body)
    }
}
