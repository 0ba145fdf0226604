/*
 * Runs subscribeRequest for one charge point id with initial loading enabled and collects the
 * results into a ScreenCollector for the view model.
 */
package app.webview

import app.handler.DispatchHandler
import app.pairing.handlers.ScreenCollector
import com.welnevo.xmartplace.ui.screen.fichashared.RechargePointViewModel

class RechargePointCollector(
    private val viewModel: RechargePointViewModel,
    private val idChargePoint: String
) {
    suspend fun collect() {
        // Both casts throw unless the handler and its target are DispatchHandler instances.
        val baseHandler = viewModel.apiCallback.handler as DispatchHandler
        val appendHandler = baseHandler.target as DispatchHandler
        subscribeRequest(
            service = appendHandler,
            loadInitialData = true,
            method = "4",
            idEntity = idChargePoint
        ).collect(ScreenCollector(viewModel, 19))
    }
}
