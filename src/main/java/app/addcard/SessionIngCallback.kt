/*
 * Retrofit callback that routes card-related replies to the add-card fragment behind the
 * presenter's view. The constructor's mode picks how onResponse reads the body: mode 0 builds the
 * payments SDK session configuration from a session reply, and every other mode hands a tokenized
 * card to the fragment. Each branch first hides the loading indicator when showLoading was set,
 * then reports either a result or an Error to the view. Transport failures go through onFailure,
 * which reports a fixed code split the same way by mode. The view is cast to CardFormListener and
 * then to AddIngenicoCardFragment, and a null view skips reporting.
 */
package app.addcard

import app.card.options.CardOptionsPresenter
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.ingenico.SessionIngM
import com.welnevo.xmartplace.api.models.transaction.TransactionStartM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.responsemodels.base.BaseResponse
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseTokenizeCard
import com.welnevo.xmartplace.api.responsemodels.cards.ResponseTokenizeCardData
import com.welnevo.xmartplace.api.responsemodels.sessioning.ResponseSessionIng
import com.welnevo.xmartplace.ui.screen.agregartarjeta.AddIngenicoCardFragment
import com.onlinepayments.sdk.client.android.communicate.C2sCommunicatorConfiguration
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import errors.ErrorCode

/**
 * Mode 0 handles the Ingenico session response, mode 1 a tokenized card together with its
 * transaction start, and any other mode a tokenized card without a transaction.
 */
public class SessionIngCallback<T>(
    private val presenter: CardOptionsPresenter,
    private val showLoading: Boolean,
    private val mode: Int
) : Callback<T> {

    /**
     * Session-reply case: mode 0 with no loading indicator to hide.
     */
    public constructor(presenter: CardOptionsPresenter) : this(presenter, false, 0)

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (mode) {
            0 -> {
                if (showLoading) {
                    (presenter.view as CardFormListener?)?.hideLoading()
                }
                // A non-2xx HTTP status is reported as ErrorCode.TECH_ERROR with empty message
                // fields, apart from API-level errors that arrive in a successful body.
                if (response.isSuccessful) {
                    // Only a response field equal to "ok" counts as success; a null body falls to
                    // the else branch, which then passes a null error to showCardError.
                    val baseResponse: BaseResponse? = response.body() as ResponseSessionIng?
                    if (baseResponse?.response == "ok") {
                        (presenter.view as CardFormListener?)?.let { listener ->
                            val sessionM: SessionIngM? = (response.body() as ResponseSessionIng?)?.data?.session
                            val fragment = listener as AddIngenicoCardFragment
                            // A null session inside an ok reply leaves fragment.session unchanged
                            // and reports nothing to the user.
                            sessionM?.let {
                                val sessionID = it.sessionID
                                val customerID = it.customerID
                                val clientApiURL = it.clientApiURL
                                val assertURL = it.assertURL
                                try {
                                    // The SDK configuration is built from the four session fields,
                                    // the false flag and the fragment's user agent, and stored on
                                    // the fragment.
                                    fragment.session = C2sCommunicatorConfiguration.initWithClientSessionId(
                                        sessionID,
                                        customerID,
                                        clientApiURL,
                                        assertURL,
                                        false,
                                        fragment.userAgent
                                    )
                                } catch (e: Exception) {
                                    // A failed SDK start is shown as an error rather than passed
                                    // to showCardError.
                                    fragment.showError("Error el iniciar sessi\u00f3n en Sdk Ingenico.", fragment.cardActionLambda)
                                }
                            }
                        }
                    } else {
                        (presenter.view as CardFormListener?)?.let {
                            (it as AddIngenicoCardFragment).showCardError((response.body() as ResponseSessionIng?)?.error)
                        }
                    }
                } else {
                    (presenter.view as CardFormListener?)?.let {
                        (it as AddIngenicoCardFragment).showCardError(Error(ErrorCode.TECH_ERROR.code,"",""))
                    }
                }
            }
            // Mode 1: the tokenize data carries both the card and a transaction start, and both go
            // to onCardAddResult.
            1 -> {
                if (showLoading) {
                    (presenter.view as CardFormListener?)?.hideLoading()
                }
                if (response.isSuccessful) {
                    // A successful response with a null body reports nothing at all, unlike the
                    // other modes, which pass a null error on.
                    val card = response.body() as ResponseTokenizeCard?
                    if (card != null) {
                        // An API-level failure resets the form fields and shows the error taken
                        // from the body.
                        if (card.getResponse() == "ok") {
                            val data: ResponseTokenizeCardData = card.data
                            (presenter.view as CardFormListener?)?.let {
                                // Both cardData and transaction are nullable and are forwarded as
                                // they are.
                                val payMethod: PayMethod? = data.cardData
                                val transactionStart: TransactionStartM? = data.transaction
                                (it as AddIngenicoCardFragment).onCardAddResult(payMethod, transactionStart)
                            }
                        } else {
                            (presenter.view as CardFormListener?)?.let {
                                (it as AddIngenicoCardFragment).resetFieldsAndShowError(card.getError())
                            }
                        }
                    }
                } else {
                    (presenter.view as CardFormListener?)?.let {
                        (it as AddIngenicoCardFragment).resetFieldsAndShowError(Error(ErrorCode.TECH_ERROR.code,"",""))
                    }
                }
            }
            else -> {
                // Modes other than 0 and 1 always pass null as the transaction start, so the
                // fragment receives a card-only result.
                if (showLoading) {
                    (presenter.view as CardFormListener?)?.hideLoading()
                }
                if (response.isSuccessful) {
                    // A successful response with no body fails this check, so resetFieldsAndShowError
                    // receives a null error.
                    if ((response.body() as ResponseTokenizeCard?)?.getResponse() == "ok") {
                        (presenter.view as CardFormListener?)?.let {
                            (response.body() as ResponseTokenizeCard?)?.data
                            // The body is re-read and cast at each use; payMethod is null when
                            // either data or cardData is absent.
                            val payMethod: PayMethod? = (response.body() as ResponseTokenizeCard?)?.data?.cardData
                            (it as AddIngenicoCardFragment).onCardAddResult(payMethod, null)
                        }
                    } else {
                        (presenter.view as CardFormListener?)?.let {
                            (it as AddIngenicoCardFragment).resetFieldsAndShowError((response.body() as ResponseTokenizeCard?)?.getError())
                        }
                    }
                } else {
                    (presenter.view as CardFormListener?)?.let {
                        (it as AddIngenicoCardFragment).resetFieldsAndShowError(Error(ErrorCode.TECH_ERROR.code,"",""))
                    }
                }
            }
        }
    }

    /**
     * Failures without an HTTP response use the fixed code "80001" in every mode; mode 0 reports
     * through showCardError and every other mode through resetFieldsAndShowError, mirroring
     * onResponse.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        if (showLoading) {
            (presenter.view as CardFormListener?)?.hideLoading()
        }
        when (mode) {
            0 -> (presenter.view as CardFormListener?)?.let {
                (it as AddIngenicoCardFragment).showCardError(Error("80001","",""))
            }
            else -> (presenter.view as CardFormListener?)?.let {
                (it as AddIngenicoCardFragment).resetFieldsAndShowError(Error("80001","",""))
            }
        }
    }
}
