package app.nav.mbway

import app.flow.MbwayStatusUseCase
import app.flow.OfferMapCollector
import app.network.toFlow
import app.paymethods.api.MbwayStatusFlow
import app.shared.CatchHandler
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.cards.mbway.Request
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel
import okhttp3.RequestBody

// Sends the MB WAY phone number and feeds the result to the view model.
suspend fun MbwayRequestCoroutine(viewModel: PaymentMethodsViewModel, phoneNumber: String) {
    val source: MbwayStatusUseCase = viewModel.getMbwayStatusUseCase
    val request: Request = Request()
    // The phone number is sent exactly as given.
    request.phoneNumber = phoneNumber
    val generator: RequestGenerator = RequestGenerator(BaseRequest(request))
    val body: RequestBody = BodyGenerator.toRequestBody(generator)
    val flow = ke.L_2.j(
        toFlow(MbwayStatusFlow(source.repository.target, body, null)),
        OfferMapCollector(2, null)
    )
    // Unlike the other requests here, errors go to CatchHandler, which is given no view model.
    val caught = ke.q_2(flow, CatchHandler(3, null, 4), 3)
    // Collector kind 1 is used only for this request.
    caught.collect(PaymentMethodsCollector(viewModel, 1))
}
