package cards

import app.rfid.flow.FetchCardsCall
import app.scan.PaymentMethodResultHolder
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import com.welnevo.xmartplace.new_architecture.features.rfid.domain.model.RfidCard
import text.field.GetMilestonesUseCase

/** The user's rfid cards from the rfid repository's service (cancelled cards left out). */
class GetAllRfidCardsUseCase(private val repository: GetMilestonesUseCase<*>) {
    suspend operator fun invoke(): List<RfidCard> =
        FetchCardsCall()((repository.service as PaymentMethodResultHolder).delegate as RfidApiService)
}
