/*
 * Builds a SIBS tokenisation request from the card number, cardholder name and e-mail, serialises
 * it into a request body and collects tokenizeCardSibsUseCase with it. Each emitted result goes
 * into the view model's state as tokenizeSibs with isLoading cleared. Any exception thrown
 * upstream of catch becomes a ShowErrorMessage event carrying an UnknownError built from the
 * throwable's text.
 */
package app.nav.mbway

import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.tokenizar.Info
import com.welnevo.xmartplace.api.requestmodels.tokenizar.Request
import com.welnevo.xmartplace.api.requestmodels.tokenizar.SibsCustomer
import com.welnevo.xmartplace.api.requestmodels.tokenizar.Tokenize
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.mediospago.AddSibsCardWebViewViewModel
import errors.UnknownError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

/**
 * Builds the SIBS tokenisation request and collects the resulting flow.
 *
 * @param cardNumber String passed to the tokenize info.
 * @param cardHolderName Full cardholder name.
 * @param customerEmail Customer e-mail.
 */
internal suspend fun AddSibsCardWebViewViewModel.addSibsCardJob(
    cardNumber: String,
    cardHolderName: String,
    customerEmail: String
) {
    val request = Request().also { r ->
        r.setTokenize(Tokenize())
        // Each nested object is attached before its fields are set, so the safe-call chains below
        // reach a real instance rather than skipping on null.
        r.getTokenize()?.setInfo(Info())
        r.getTokenize()?.getInfo()?.setUserId(cardNumber)
        // Country and currency come from fixed setters, not from the parameters.
        r.getTokenize()?.getInfo()?.setCountryPt()
        r.getTokenize()?.getInfo()?.setCurrencyEur()
        r.setSibsCustomer(SibsCustomer())
        r.getSibsCustomer()?.setCustomerName(cardHolderName)
        r.getSibsCustomer()?.setCustomerEmail(customerEmail)
    }
    val requestBody = BodyGenerator.toRequestBody(RequestGenerator(BaseRequest(request)))

    tokenizeCardSibsUseCase(requestBody)
        .catch { events.emit(ShowErrorMessage(UnknownError(it.toString()))) }
        .collect { result ->
            state.update { it.copy(isLoading = false, tokenizeSibs = result) }
        }
}
