package app.rfid.flow

import app.network.callRfid
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import app.scan.PaymentMethodResultHolder
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

/**
 * Flow that disables a card.
 *
 * @property repository Holder of the RFID API service.
 * @property cardUid The UID of the card to disable.
 */
internal class DisableCardFlow(
    private val repository: PaymentMethodResultHolder,
    private val cardUid: String
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult>) {
        // callRfid runs the disable call against the holder's service and yields a single result.
        val result = (repository.delegate as RfidApiService).callRfid(DisableCardCall(cardUid)::invoke)
        // One emission per invocation, whether success or failure.
        collector.emit(result)
    }
}
