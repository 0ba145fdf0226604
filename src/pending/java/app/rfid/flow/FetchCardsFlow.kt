package app.rfid.flow

import app.network.callRfid
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import app.scan.PaymentMethodResultHolder
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

/**
 * Flow that fetches all RFID cards.
 *
 * @property repository Holder of the RFID API service.
 */
internal class FetchCardsFlow(
    private val repository: PaymentMethodResultHolder
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult>) {
        // A new FetchCardsCall is built on each invocation, and its card list goes through
        // callRfid.
        val result = (repository.delegate as RfidApiService).callRfid(FetchCardsCall()::invoke)
        // One emission per invocation carries the filtered cards or the failure.
        collector.emit(result)
    }
}
