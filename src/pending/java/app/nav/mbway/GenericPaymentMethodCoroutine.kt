package app.nav.mbway

import app.flow.CardMapCollector
import app.flow.SaveUseCase
import app.network.toFlow
import app.paymethods.api.DeletePaymentMethodFlow
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.cards.GenericPaymentMethodRequest
import com.welnevo.xmartplace.api.requestmodels.cards.PayMethod
import com.welnevo.xmartplace.api.requestmodels.cards.User
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsViewModel
import okhttp3.RequestBody

// Sends the user's id and the payment method token, then feeds the result to the view model.
suspend fun GenericPaymentMethodCoroutine(
    viewModel: PaymentMethodsViewModel,
    userId: String?,
    paymentValue: String?
) {
    // The body goes to DeletePaymentMethodFlow on the repository target of the delete use case.
    val source: SaveUseCase = viewModel.deletePaymentMethodUseCase
    val request: GenericPaymentMethodRequest = GenericPaymentMethodRequest()
    val user: User = User()
    request.user = user
    request.user.id = userId
    // payMethod is nullable, so it must exist before the next line, or the token would be silently
    // skipped.
    request.user.payMethod = PayMethod()
    request.user.payMethod?.token = paymentValue
    val generator: RequestGenerator = RequestGenerator(BaseRequest(request))
    val body: RequestBody = BodyGenerator.toRequestBody(generator)
    val flow = ke.L_2.j(
        toFlow(DeletePaymentMethodFlow(source.repository.target, body, null)),
        CardMapCollector(2, null)
    )
    // Handler kind 0 here pairs with PaymentMethodsCollector kind 0 below.
    val caught = ke.q_2(flow, PaymentMethodsErrorHandler(viewModel, null, 0), 3)
    caught.collect(PaymentMethodsCollector(viewModel, 0))
}
