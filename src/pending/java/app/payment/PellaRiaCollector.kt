package app.payment

import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaViewModel
import ke.q_2
import kotlinx.coroutines.CoroutineScope
import evtero.PaymentErrorHandler

class PellaRiaCollector(
    private val viewModel: PellaRiaViewModel,
    private val stationId: String,
    private val transactionId: String
) {
    suspend operator fun CoroutineScope.invoke() {
        // The use case flow is wrapped with the error handler and then collected into the view
        // model for this station.
        q_2(
            viewModel.unLinkCarrefourCardUseCase(stationId, transactionId),
            PaymentErrorHandler(viewModel, stationId, null, 1),
            3
        ).collect(
            ViewModelCollector(0, viewModel, stationId)
        )
    }
}
