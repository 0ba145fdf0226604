package app.rfid.flow

import app.network.callRfid
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import app.scan.PaymentMethodResultHolder
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

/**
 * Flow that activates a card.
 *
 * @property repository Holder of the RFID API service.
 * @property cardUid The UID of the card to activate.
 */
internal class ActivateCardFlow(
    private val repository: PaymentMethodResultHolder,
    private val cardUid: String
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult>) {
        // The call is passed as a function reference, so callRfid decides how thrown errors become
        // the emitted result.
        val result = (repository.delegate as RfidApiService).callRfid(ActivateCardCall(cardUid)::invoke)
        // Exactly one result is emitted per invocation.
        collector.emit(result)
    }
}
