package app.nav.mbway

import app.flow.MakeFavUseCase
import app.flow.PromoMapCollector
import app.network.toFlow
import app.paymethods.api.MakeFavoriteFlow
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.cards.GenericPaymentMethodRequest
import com.welnevo.xmartplace.api.requestmodels.cards.PayMethod
import com.welnevo.xmartplace.api.requestmodels.cards.User
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel
import okhttp3.RequestBody

// Marks the payment method with the given token as favorite and feeds the result to the view model.
suspend fun UpdateUserPaymentsCoroutine(
    viewModel: PaymentMethodsViewModel,
    userId: String?,
    paymentValue: String?
) {
    // The body matches the one in GenericPaymentMethodCoroutine plus isFavorite, but goes to
    // MakeFavoriteFlow.
    val source: MakeFavUseCase = viewModel.makeFavPaymentMethodUseCase
    val request: GenericPaymentMethodRequest = GenericPaymentMethodRequest()
    val user: User = User()
    request.user = user
    request.user.id = userId
    // payMethod is nullable, so it must be created before isFavorite and token, or both would be
    // skipped.
    request.user.payMethod = PayMethod()
    // This is always true, so this request never clears a favorite.
    request.user.payMethod?.isFavorite = true
    request.user.payMethod?.token = paymentValue
    val generator: RequestGenerator = RequestGenerator(BaseRequest(request))
    val body: RequestBody = BodyGenerator.toRequestBody(generator)
    val flow = ke.L_2.j(
        toFlow(MakeFavoriteFlow(source.repository.target, body, null)),
        PromoMapCollector(2, null)
    )
    // Kind 2 is used for both the handler and the collector.
    val caught = ke.q_2(flow, PaymentMethodsErrorHandler(viewModel, null, 2), 3)
    caught.collect(PaymentMethodsCollector(viewModel, 2))
}
