package app.rfid.flow

import app.network.callRfid
import com.welnevo.xmartplace.new_architecture.features.rfid.data.RfidApiService
import app.scan.PaymentMethodResultHolder
import com.welnevo.xmartplace.new_architecture.features.rfid.data.model.RequestRfidCard
import kotlinx.coroutines.flow.FlowCollector
import result.ApiResult

/**
 * Flow that performs an RFID card request.
 *
 * @property repository Holder of the RFID API service.
 * @property request The request to post.
 */
internal class RequestCardFlow(
    private val repository: PaymentMethodResultHolder,
    private val request: RequestRfidCard
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResult>) {
        // callRfid receives the posting call as a reference, so errors it throws become the
        // emitted result.
        val result = (repository.delegate as RfidApiService).callRfid(RequestCardCall(request)::invoke)
        // Emits once per invocation; collectors should expect a single value.
        collector.emit(result)
    }
}
