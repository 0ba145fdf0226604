/*
 * Wraps a phone number in a base request, turns it into a request body and sends it through
 * mbwayStatusFlow on the repository target of the view model's getMbwayStatusUseCase. Each
 * response is mapped by OfferMapCollector into a flow, these are concatenated in order, and
 * results are collected by PaymentMethodsCollector with 1.
 */
package app.nav.mbway

import app.flow.MbwayStatusUseCase
import app.flow.OfferMapCollector
import app.http.ApiCallback
import app.network.toFlow
import app.paymethods.api.mbwayStatusFlow
import app.shared.CatchHandler
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.cards.mbway.Request
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import okhttp3.RequestBody
import result.ApiResultOf as ApiResult

// Sends the MB WAY phone number and feeds the result to the view model.
@Suppress("UNCHECKED_CAST")
suspend fun MbwayRequestCoroutine(viewModel: PaymentMethodsViewModel, phoneNumber: String) {
    val source: MbwayStatusUseCase = viewModel.getMbwayStatusUseCase
    val request: Request = Request()
    request.phoneNumber = phoneNumber
    val generator: RequestGenerator = RequestGenerator(BaseRequest(request))
    val body: RequestBody = BodyGenerator.toRequestBody(generator)
    val flow = mbwayStatusFlow(source.repository.target as ApiCallback, body).toFlow()
        .flatMapConcat { OfferMapCollector(2, null).invoke(it, null) as Flow<*> }
    // Upstream errors go to a shared CatchHandler built with fixed arguments, not to
    // PaymentMethodsErrorHandler, and the view model is not passed to it.
    val caught = flow.catch(CatchHandler(3, null, 4))
    (caught as Flow<ApiResult<*>>).collect(PaymentMethodsCollector(viewModel, 1))
}
