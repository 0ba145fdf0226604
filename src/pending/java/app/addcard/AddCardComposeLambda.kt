package app.addcard

import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.dialog.makeInvisible
import app.linkicon.LinkIcon
import app.theme2.Dimens2
import app.ui2.MenuItemContent
import app.ui2.PrimaryButton
import com.welnevo.xmartplace.api.models.transaction.TranStartM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.tokenizar.TokenizarInfoRequest
import com.welnevo.xmartplace.api.requestmodels.tokenizar.TokenizarRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import writer.ApiClient

/**
 * Two-argument callbacks of the add-card screen, selected by [kind]:
 *
 * - [KIND_CVV_LINK]: composes the CVV link that opens the information dialog.
 * - [KIND_SAVE_BUTTON]: composes the save button that submits the card form.
 * - any other kind: fragment result listener; when `"result"` is `-1`, sends the tokenize
 *   request with the returned `"ref"` and `"mac"`.
 *
 * [ta] is the [Composer] or the result key, [tb] the composer flags or the result [Bundle].
 */
class AddCardComposeLambda(
    val fragment: AddIngenicoCardFragment,
    val kind: Int
) : Function2<Any?, Any?, kotlin.Unit> {
    override fun invoke(ta: Any?, tb: Any?) {
        when (kind) {
            KIND_CVV_LINK -> {
                val composer = ta as Composer
                // Compose skip check: when the flags masked with 0xb equal 2 and the composer can
                // skip, the previous output is reused and nothing is rebuilt.
                if (((tb as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // R.string.label_cvv
                    val menuText = fragment.getString(2132018375)
                    val linkIcon = LinkIcon(false, 2131231423, null, 18)
                    val onClick = AddCardActionLambda(
                        fragment, AddCardActionLambda.KIND_CVV_INFO
                    )
                    val padding = PaddingValues(top = Dimens2.linkTopPadding)
                    // MenuItemContent receives the fragment and the composer directly, so each
                    // recomposition builds a new click action.
                    MenuItemContent(menuText, linkIcon, onClick, padding, composer, 64, 0)
                }
            }
            KIND_SAVE_BUTTON -> {
                val composer = ta as Composer
                // Same skip check as the CVV link.
                if (((tb as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // R.string.label_save
                    val btnText = fragment.getString(2132018597)
                    val style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                    val onClick = AddCardActionLambda(
                        fragment, AddCardActionLambda.KIND_SUBMIT_CARD
                    )
                    val padding = PaddingValues(top = Dimens2.buttonTopPadding)
                    PrimaryButton(
                        btnText, style, 0, onClick, padding, true, 0.0f, composer, 196672, 68
                    )
                }
            }
            else -> {
                val bundle = tb as Bundle
                val result = bundle.getString("result")
                // A missing "result" throws: the !! on null fails, and a non-numeric string makes
                // parseInt throw NumberFormatException. Any value other than -1 is ignored.
                if (Integer.parseInt(result!!) == -1) {
                    val ref = bundle.getString("ref")
                    val mac = bundle.getString("mac")
                    val tokenizeInfo = fragment.tokenizeInfo
                    // Without tokenizeInfo the result is dropped silently and the form stays
                    // visible.
                    if (tokenizeInfo != null) {
                        fragment.binding.rlAddCard.makeInvisible()
                        val tranStart = TranStartM()
                        tranStart.id = fragment.transaction?.id
                        tranStart.status = fragment.transaction?.status
                        tranStart.reference = ref
                        tranStart.returnMac = mac
                        // The old loading view is removed before a new one is shown, so they do
                        // not stack.
                        fragment.deleteLoading()
                        fragment.showLoading()
                        val payMethod = fragment.payMethod
                        val presenter = fragment.presenter
                        (presenter.view as CardFormListener?)?.showLoading()
                        val callback = SessionIngCallback(presenter, true, 2)
                        val request = TokenizarRequest()
                        val infoRequest = TokenizarInfoRequest()
                        // The tokenize request is filled through infoRequest after it is attached,
                        // so the request sees info, payMethod and tranStart before the body is
                        // built.
                        request.tokenize = infoRequest
                        infoRequest.info = tokenizeInfo
                        request.payMethod = payMethod
                        request.tranStart = tranStart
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
