/*
 * Sends the user id together with a payment method flagged as favorite and carrying the given
 * token, through makeFavoriteFlow on the repository target of makeFavPaymentMethodUseCase.
 * Responses are mapped by PromoMapCollector into flows that are concatenated in order. Upstream
 * errors go to PaymentMethodsErrorHandler with 2 and results go to PaymentMethodsCollector with 2,
 * the value that sets this call apart from the 0 and 1 passed by the other senders.
 */
package app.nav.mbway

import app.flow.UpdateUseCase as MakeFavUseCase
import app.flow.PromoMapCollector
import app.http.ApiCallback
import app.network.toFlow
import app.paymethods.api.makeFavoriteFlow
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

// Marks the payment method with the given token as favorite and feeds the result to the view model.
@Suppress("UNCHECKED_CAST")
suspend fun UpdateUserPaymentsCoroutine(
    viewModel: PaymentMethodsViewModel,
    userId: String?,
    paymentValue: String?
) {
    val source: MakeFavUseCase = viewModel.makeFavPaymentMethodUseCase
    val request: GenericPaymentMethodRequest = GenericPaymentMethodRequest()
    val user: User = User()
    request.user = user
    request.user.setId(userId)
    // payMethod must be assigned before the two ?. calls below; otherwise both the favorite flag
    // and the token would be skipped silently.
    request.user.payMethod = PayMethod()
    request.user.payMethod?.setIsFavorite(true)
    request.user.payMethod?.setToken(paymentValue)
    val generator: RequestGenerator = RequestGenerator(BaseRequest(request))
    val body: RequestBody = BodyGenerator.toRequestBody(generator)
    val flow = makeFavoriteFlow(source.repository.target as ApiCallback, body).toFlow()
        .flatMapConcat { PromoMapCollector(2, null).invoke(it, null) as Flow<*> }
    val caught = flow.catch { PaymentMethodsErrorHandler(viewModel, 2).handleError(it) }
    (caught as Flow<ApiResult<*>>).collect(PaymentMethodsCollector(viewModel, 2))
}
