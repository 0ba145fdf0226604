/*
 * Composes the add-card screen's CVV link and save button, and handles a result Bundle delivered
 * to the fragment. The composable invoke() wires each element to an AddCardActionLambda, so
 * tapping runs either the CVV dialog or the submit validation. The two-argument invoke() ignores
 * kind. When the bundle reports -1, it builds a tokenize request from the fragment's tokenize
 * info, payment method and transaction start, then sends it through the API client.
 */
package app.addcard

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.dialog.makeInvisible
import app.linkicon.LinkIcon
import app.theme2.Dimens2
import app.ui2.MenuItemContent
import app.ui2.StyledButton
import com.welnevo.xmartplace.api.models.transaction.TranStartM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.tokenizar.TokenizarInfoRequest
import com.welnevo.xmartplace.api.requestmodels.tokenizar.TokenizarRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import writer.ApiClient
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseTokenizeCard
import com.welnevo.xmartplace.R

/**
 * Two-argument callbacks of the add-card screen, selected by [kind]:
 *
 * - [KIND_CVV_LINK]: composes the CVV link that opens the information dialog.
 * - [KIND_SAVE_BUTTON]: composes the save button that submits the card form.
 * - any other kind: fragment result listener; when `"result"` is `-1`, sends the tokenize
 *   request with the returned `"ref"` and `"mac"`.
 *
 * The two links are composed by invoke(); the result listener gets the result key and [Bundle].
 */
class AddCardComposeLambda(
    val fragment: AddIngenicoCardFragment,
    val kind: Int
) : Function2<Any?, Any?, kotlin.Unit> {
    /**
     * This composable overload is separate from the Function2 override; for any kind other than
     * the two constants it composes nothing.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            KIND_CVV_LINK -> {
                // R.string.label_cvv
                val menuText = fragment.getString(R.string.label_cvv)
                val linkIcon = LinkIcon(false, R.drawable.ic_banner_info, null)
                // The action is passed as a Function0, so the dialog opens only when
                // MenuItemContent invokes it, not during composition.
                val onClick = AddCardActionLambda(
                    fragment, AddCardActionLambda.KIND_CVV_INFO
                )
                val padding = PaddingValues(top = Dimens2.linkTopPadding)
                MenuItemContent(menuText, linkIcon, onClick, padding)
            }
            KIND_SAVE_BUTTON -> {
                // R.string.label_save
                val btnText = fragment.getString(R.string.label_save)
                val style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                // Like the CVV link, the save button holds the submit action and only runs it when
                // the button invokes it.
                val onClick = AddCardActionLambda(
                    fragment, AddCardActionLambda.KIND_SUBMIT_CARD
                )
                val padding = PaddingValues(top = Dimens2.buttonTopPadding)
                StyledButton(btnText, style, onClick, padding = padding)
            }
        }
    }

    /**
     * Requires tb to be a Bundle whose "result" holds an integer string; ta is never read.
     */
    override fun invoke(ta: Any?, tb: Any?) {
        when (kind) {
            else -> {
                val bundle = tb as Bundle
                val result = bundle.getString("result")
                // Any result other than -1, or a null tokenizeInfo on the fragment, leaves the
                // screen unchanged.
                if (Integer.parseInt(result!!) == -1) {
                    val ref = bundle.getString("ref")
                    val mac = bundle.getString("mac")
                    val tokenizeInfo = fragment.tokenizeInfo
                    if (tokenizeInfo != null) {
                        fragment.binding.rlAddCard.makeInvisible()
                        // The transaction copy takes id and status from the fragment's transaction
                        // start, null when there is none, and adds the ref and mac from the
                        // bundle, which may also be null.
                        val tranStart = TranStartM()
                        tranStart.setId(fragment.transactionStart?.id)
                        tranStart.setStatus(fragment.transactionStart?.status)
                        tranStart.setReference(ref)
                        tranStart.setReturnMac(mac)
                        fragment.deleteLoading()
                        fragment.showLoading()
                        val payMethod = fragment.payMethod
                        val presenter = fragment.presenter
                        (presenter.view as CardFormListener?)?.showLoading()
                        val callback = SessionIngCallback<ResponseTokenizeCard>(presenter, true, 2)
                        val request = TokenizarRequest()
                        val infoRequest = TokenizarInfoRequest()
                        // The info object is attached before its info field is set; because the
                        // request holds a reference, this order does not change what is sent.
                        request.tokenize = infoRequest
                        infoRequest.info = tokenizeInfo
                        request.setCard(payMethod)
                        request.setTransaction(tranStart)
                        // The request is wrapped in BaseRequest and RequestGenerator before
                        // BodyGenerator builds the body. The call is enqueued, so the response
                        // arrives later through the presenter-bound callback.
                        val body = BodyGenerator.generateBody(RequestGenerator(BaseRequest(request)))
                        ApiClient.instance.service.validatetokenizarCard(body).enqueue(callback)
                    }
                }
            }
        }
    }

    companion object {
        const val KIND_CVV_LINK = 0
        const val KIND_SAVE_BUTTON = 1
    }
}
