/*
 * Wraps a user id and a payment-method token in a base request, turns it into a request body and
 * sends it through deletePaymentMethodFlow on the repository target of the view model's
 * deletePaymentMethodUseCase. Each response is expanded by CardMapCollector into a flow, and these
 * flows are concatenated in order. Upstream errors go to PaymentMethodsErrorHandler with 0, and
 * results go to PaymentMethodsCollector with 0.
 */
package app.nav.mbway

import app.flow.CardMapCollector
import app.flow.DeleteUseCase as SaveUseCase
import app.http.ApiCallback
import app.network.toFlow
import app.paymethods.api.deletePaymentMethodFlow
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.cards.GenericPaymentMethodRequest
import com.welnevo.xmartplace.api.requestmodels.cards.PayMethod
import com.welnevo.xmartplace.api.requestmodels.cards.User
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import okhttp3.RequestBody
import result.ApiResultOf as ApiResult

// Sends the user's id and the payment method token, then feeds the result to the view model.
@Suppress("UNCHECKED_CAST")
suspend fun GenericPaymentMethodCoroutine(
    viewModel: PaymentMethodsViewModel,
    userId: String?,
    paymentValue: String?
) {
    val source: SaveUseCase = viewModel.deletePaymentMethodUseCase
    val request: GenericPaymentMethodRequest = GenericPaymentMethodRequest()
    val user: User = User()
    request.user = user
    // request.user was assigned just above, so setId acts on the new User. payMethod must be set
    // before setToken, because the ?. call would otherwise skip the token silently.
    request.user.setId(userId)
    request.user.payMethod = PayMethod()
    request.user.payMethod?.setToken(paymentValue)
    val generator: RequestGenerator = RequestGenerator(BaseRequest(request))
    val body: RequestBody = BodyGenerator.toRequestBody(generator)
    // The cast happens while the flow is being built, so a target that is not an ApiCallback
    // throws ClassCastException before any request is sent.
    val flow = deletePaymentMethodFlow(source.repository.target as ApiCallback, body).toFlow()
        .flatMapConcat { CardMapCollector(2, null).invoke(it, null) as Flow<*> }
    // catch only sees exceptions from upstream, meaning the network flow and flatMapConcat;
    // failures inside the collector are not routed to the handler.
    val caught = flow.catch { PaymentMethodsErrorHandler(viewModel, 0).handleError(it) }
    (caught as Flow<ApiResult<*>>).collect(PaymentMethodsCollector(viewModel, 0))
}
