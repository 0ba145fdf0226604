package cards

import app.rfid.flow.FetchCardsCall
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import com.welnevo.xmartplace.new_architecture.features.rfid.domain.model.RfidCard

/** The user's rfid cards from the rfid service (cancelled cards left out). */
class GetAllRfidCardsUseCase(private val apiService: RfidApiService) {
    suspend operator fun invoke(): List<RfidCard> = FetchCardsCall()(apiService)
}
