package app.rfid.flow

import app.network.callRfid
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import app.scan.PaymentMethodResultHolder
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

/**
 * Flow that validates an RFID card.
 *
 * @property repository Holder of the RFID API service.
 * @property cardUid The UID of the card to validate.
 */
internal class ValidateCardFlow(
    private val repository: PaymentMethodResultHolder,
    private val cardUid: String
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult>) {
        // callRfid runs the validation against the holder's service and turns the outcome into one
        // result.
        val result = (repository.delegate as RfidApiService).callRfid(ValidateCardCall(cardUid)::invoke)
        // Exactly one value is emitted per invocation.
        collector.emit(result)
    }
}
