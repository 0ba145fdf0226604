/*
 * Implements three listener interfaces in one class, so each callback casts owner and payload to
 * the types its own path needs. onPaymentRequestPrepared runs without checking mode; it turns
 * encrypted card fields into tokenize info and sends an asynchronous tokenize request for the
 * fragment's presenter. attachCompleter in mode 0 connects a coroutine Deferred's completion to a
 * future completer. onComplete in mode 6 copies remote config flags into the activity's
 * preferences and picks the central button's payment mode from them.
 */
package app.dispatch

import writer.ApiClient
import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseTokenizeCard
import app.ui.binding.AddIngenicoCardBinding
import app.addcard.CardFormListener
import app.addcard.SessionIngCallback
import com.welnevo.xmartplace.api.models.tokenizar.TokenizeInfoM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.tokenizar.TokenizarInfoRequest
import com.welnevo.xmartplace.api.requestmodels.tokenizar.TokenizarRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import com.onlinepayments.sdk.client.android.model.PreparedPaymentRequest
import com.onlinepayments.sdk.client.android.session.SessionEncryptionHelper
import messages.showError
import app.payment3.PaymentMethod
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Objects

// One class for several callbacks; mode selects which body runs.
class ProviderFactory(
    @JvmField val mode: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) :
    SessionEncryptionHelper.OnPaymentRequestPreparedListener,
    CallbackToFutureAdapter.Resolver<Any?>,
    OnCompleteListener<Any?> {
    /**
     * The casts run before any check, so an owner that is not an AddIngenicoCardFragment or a
     * payload that is not a String throws ClassCastException.
     */
    override fun onPaymentRequestPrepared(request: PreparedPaymentRequest?) {
        val fragment = owner as AddIngenicoCardFragment
        val alias = payload as String
        // A null request or null encrypted fields skips tokenizing and only shows a generic error
        // on the fragment.
        if (request != null && request.encryptedFields != null) {
            val created = TokenizeInfoM()
            // The new object is stored on the fragment first, and the setters below reach it
            // through the fragment property.
            fragment.tokenizeInfo = created
            created.setEncryptedFields(request.encryptedFields)
            fragment.tokenizeInfo?.setEncodedClientMetaInfo(request.encodedClientMetaInfo)
            fragment.tokenizeInfo?.applyDefaults()
            fragment.tokenizeInfo?.setPaymentProductId(fragment.paymentProduct?.id)
            fragment.tokenizeInfo?.setAlias(alias)
            // The form value TokenizeInfoM sends is the signed-in user's id.
            fragment.tokenizeInfo?.setFormValue(fragment.user.id)
            // Copying to a local val allows a smart cast to non-null, so the request below uses
            // one stable reference.
            val tokenizeInfo = fragment.tokenizeInfo
            if (tokenizeInfo != null) {
                val customer = (fragment.requireActivity() as MActivity).getIngenicoCustomer()
                val presenter = fragment.presenter
                // When the presenter has no CardFormListener view, showLoading is skipped, but the
                // request is still sent.
                val view = presenter.view as CardFormListener?
                view?.showLoading()
                val callback = SessionIngCallback<ResponseTokenizeCard>(presenter, true, 1)
                val tokenizeRequest = TokenizarRequest()
                val infoRequest = TokenizarInfoRequest()
                // The request nests as TokenizarRequest.tokenize, then TokenizarInfoRequest.info,
                // then the tokenize info, and is wrapped in BaseRequest and RequestGenerator
                // before BodyGenerator makes the body.
                tokenizeRequest.tokenize = infoRequest
                infoRequest.info = tokenizeInfo
                tokenizeRequest.setIngenicoCustomer(customer)
                val body = BodyGenerator.generate(RequestGenerator(BaseRequest(tokenizeRequest)))
                // The call is queued without blocking, and the response reaches
                // SessionIngCallback, which holds the presenter.
                ApiClient.instance.service.tokenizarCard(body).enqueue(callback)
            }
        } else {
            fragment.showError("Error")
        }
    }

    /**
     * The return value is the future's debug tag. Mode 0 returns payload; the other modes wait in
     * ProviderFactory.2.kt.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Only mode 0 registers a handler here; any other mode returns a null tag and leaves the
        // completer untouched.
        when (mode) {
            0 -> {
                val deferred = owner as Deferred<*>
                // FutureCompletionHandler receives the completer and the deferred and runs when
                // the deferred finishes, whether normally, with an error or by cancellation.
                deferred.invokeOnCompletion(FutureCompletionHandler(0, completer, deferred))
                return payload
            }
        }
        return null
    }

    override fun onComplete(task: Task<Any?>) {
        // Only mode 6 acts; a task passed in any other mode is ignored.
        when (mode) {
            6 -> {
                val activity = owner as MActivity
                val config = payload as FirebaseRemoteConfig
                Objects.toString(task)
                // If the fetch failed, nothing is saved, so the stored flags and the payment mode
                // keep their earlier values.
                if (task.isSuccessful) {
                    // The remote key showMGM is stored under the preference key mgm_banners.
                    activity.preferences.saveBoolean("mgm_banners", config.getBoolean("showMGM"))
                    val showCashPayment: Boolean = config.getBoolean("showPagoEnCaja")
                    val preferences = activity.preferences
                    preferences.saveBoolean("show_cash_payment", showCashPayment)
                    // The mode follows preferences.showCashPayment, read after the save: true
                    // gives PellaRia and false gives QrPayment.
                    val method = if (preferences.showCashPayment) {
                        PaymentMethod.PellaRia
                    } else {
                        PaymentMethod.QrPayment
                    }
                    activity.centralButtonController.paymentMode = method
                }
            }
        }
    }
}
