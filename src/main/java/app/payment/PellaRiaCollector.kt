/*
 * Runs the unLinkCarrefourCardUseCase flow for the stored station and transaction ids, passing any
 * upstream error to a PaymentErrorHandler and each value to a ViewModelCollector. Because invoke
 * is a member extension on CoroutineScope, a call needs both this collector and a scope receiver,
 * for example with(collector) { scope() }.
 */
package app.payment

import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.CoroutineScope
import evtero.PaymentErrorHandler

class PellaRiaCollector(
    private val viewModel: PellaRiaViewModel,
    private val stationId: String,
    private val transactionId: String
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.unLinkCarrefourCardUseCase(stationId, transactionId).catch<Any?>(
            PaymentErrorHandler(viewModel, stationId, null, 1) as suspend FlowCollector<Any?>.(Throwable) -> Unit
        ).collect(
            ViewModelCollector(0, viewModel, stationId)
        )
    }
}
