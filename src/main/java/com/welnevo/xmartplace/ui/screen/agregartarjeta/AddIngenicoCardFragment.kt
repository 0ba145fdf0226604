/*
 * Collects card details in a form, opens a payment session with the backend, and tokenizes the
 * card through the Online Payments SDK. It then routes the outcome to a web authorization step,
 * back to the previous screen with a result bundle, or to an information screen that shows the
 * error. init configures the fields, rebuilds the button analytics callbacks in callbacksByKey and
 * enqueues the session request, whose callback receives the presenter.
 * onPaymentProductCallComplete builds a tokenizing PaymentRequest from the fields and hands it to
 * session.preparePaymentRequest. Error paths go through showErrorCodes, which maps backend codes
 * to Modes and wires the shared callbacksByKey map into the information screen's buttons.
 */
package com.welnevo.xmartplace.ui.screen.agregartarjeta

import app.addcard.AddCardActionLambda
import app.addcard.AddCardComposeLambda
import app.addcard.AddCardFocusListener
import app.addcard.AddIngenicoCardFragmentArgs
import app.addcard.ButtonStyle
import app.addcard.CardErrorContent
import app.addcard.CardFormListener
import app.addcard.ClearFieldsOnCannotValidate
import app.addcard.EventAnalyticsSetter
import app.addcard.OpenWebAuthorizeCardAction
import app.addcard.PrimaryButtonDispatch
import app.addcard.ScreenAnalyticsSetter
import app.addcard.SecondaryButtonDispatch
import app.addcard.SessionIngCallback
import app.addcard.CardField as ViewStyleHolder
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsNoOpAction
import app.ui.base.AnalyticsHelper as BaseBindingFragment
import app.card.options.CardOptionsPresenter
import cardoptions.ExpiryDateClickListener
import app.card.options.FragmentBackCallback
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.ingenico.MetaInfoM
import com.welnevo.xmartplace.api.models.ingenico.SessionIngM
import com.welnevo.xmartplace.api.models.tokenizar.TokenizeInfoM
import com.welnevo.xmartplace.api.models.transaction.TransactionStartM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.requestmodels.base.BaseRequest
import com.welnevo.xmartplace.api.requestmodels.sessioning.SessionIngRequest
import com.welnevo.xmartplace.api.utils.BodyGenerator
import com.welnevo.xmartplace.api.utils.RequestGenerator
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment.Modes
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment.ResultKey
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragmentArgs
import com.welnevo.xmartplace.ui.screen.informacion.setInformationErrorButtonInteraction
import com.onlinepayments.sdk.client.android.asynctask.PaymentProductAsyncTask
import com.onlinepayments.sdk.client.android.model.AmountOfMoney
import com.onlinepayments.sdk.client.android.model.CountryCode
import com.onlinepayments.sdk.client.android.model.CurrencyCode
import com.onlinepayments.sdk.client.android.model.PaymentContext
import com.onlinepayments.sdk.client.android.model.PaymentRequest
import com.onlinepayments.sdk.client.android.model.api.ErrorResponse
import com.onlinepayments.sdk.client.android.model.paymentproduct.PaymentProduct
import com.onlinepayments.sdk.client.android.session.Session
import app.ui.binding.AddIngenicoCardBinding
import app.dialog.hideView
import app.dialog.findNavControllerOrNull
import app.dialog.removeSpaces
import app.dialog.showView
import app.forms.MaskTextWatcher
import okhttp3.RequestBody
import app.dispatch.ProviderFactory as PreparedRequestListener
import app.network.FragmentResultApi
import writer.ApiClient
import writer.AppPreferences

/**
 * Implements the SDK's payment product listener, so the product lookup reports back through
 * onPaymentProductCallComplete or onPaymentProductCallError.
 */
class AddIngenicoCardFragment : BaseBindingFragment<AddIngenicoCardBinding>(), CardFormListener,
    PaymentProductAsyncTask.PaymentProductCallListener {

    /**
     * Built at construction with this fragment and later passed to SessionIngCallback in init.
     */
    val presenter: CardOptionsPresenter = CardOptionsPresenter(this)

    /**
     * Stays null until something outside this class sets it; while it is null,
     * onPaymentProductCallComplete skips preparePaymentRequest.
     */
    var session: Session? = null
    /**
     * Assigned in init, so reading it before init runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentContext: PaymentContext
    var paymentProduct: PaymentProduct? = null
    var tokenizeInfo: TokenizeInfoM? = null

    val userAgent = "Ayil/3.16.5"
    /**
     * Read once from AppPreferences when the fragment object is created, not on each init.
     */
    val user: UserM = AppPreferences.instance.getUser()

    var payMethod: PayMethod? = null
    /**
     * Set together with payMethod only when onCardAddResult receives a transaction, and cleared
     * together on the other branch.
     */
    var transactionStart: TransactionStartM? = null

    var counterM: Int = 0
    var counterN: Int = 0
    var showGuardar: Boolean = false

    /**
     * Null until init assigns it, so navigateToInformation called earlier navigates without
     * recording screen analytics.
     */
    var onModeSelected: ((Modes) -> Unit)? = null

    /**
     * Runs the onModeSelected hook before navigating, so the analytics for the mode are recorded
     * while this fragment is still current.
     */
    fun navigateToInformation(mode: Modes) {
        onModeSelected?.invoke(mode)
        val args = InformationErrorFragmentArgs.Builder()
            .setMode(mode)
            .build()
        findNavController().navigate(
            R.id.action_addIngenicoCardFragment_to_informationErrorFragment,
            args.toBundle(),
            null,
        )
    }

    override fun getViewBinding(): AddIngenicoCardBinding {
        return AddIngenicoCardBinding.inflate(layoutInflater)
    }

    /**
     * Button callbacks are grouped by result key. The primary button starts out with the
     * field-clearing handler, and init replaces the analytics setters in both lists, so repeated
     * calls to init do not add duplicate entries to this shared map.
     */
    val callbacksByKey: HashMap<ResultKey, MutableList<Any>> = hashMapOf<ResultKey, MutableList<Any>>(
        ResultKey.PRIMARY_BUTTON to mutableListOf(),
        ResultKey.SECONDARY_BUTTON to mutableListOf()
    ).also { map ->
        map[ResultKey.PRIMARY_BUTTON]?.add(ClearFieldsOnCannotValidate(this))
    }

    /**
     * Can run more than once for the same fragment instance, so it rebuilds the analytics entries
     * in callbacksByKey instead of adding to them.
     */
    override fun init() {
        (requireActivity() as MActivity).showToolbar(false)
        (requireActivity() as MActivity).setBottomBarVisible(false)

        val errorModes = CardErrorContent()

        onModeSelected = { mode ->
            ScreenAnalyticsSetter(errorModes, this)(mode)
        }
        callbacksByKey.values.forEach { list -> list.removeAll { it is EventAnalyticsSetter } }
        errorModes.errorEvents.entries.forEach { entry ->
            val secondaryKey = entry.key.second
            // Each errorEvents key is a pair whose second element is a ButtonStyle. For example, a
            // key with ButtonStyle.SECONDARY adds its setter to the SECONDARY_BUTTON list.
            val resultKey: ResultKey = when (secondaryKey) {
                ButtonStyle.PRIMARY -> ResultKey.PRIMARY_BUTTON
                ButtonStyle.SECONDARY -> ResultKey.SECONDARY_BUTTON
            }
            callbacksByKey[resultKey]?.add(
                EventAnalyticsSetter(errorModes, this, entry)
            )
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not pile up across view recreations.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@AddIngenicoCardFragment.viewLifecycleOwner,
            FragmentBackCallback(this, 2)
        )

        (binding.toolbar.title as TextView).text = getString(R.string.add_card)

        val args: AddIngenicoCardFragmentArgs by navArgs()
        showGuardar = args.showGuardar
        val code = args.code
        val showVinculatedScreen = args.showVinculatedScreen

        // Only shows the save section when the argument is true; when it is false, the layout's
        // own visibility is left as is.
        if (showGuardar) binding.llGuardar.showView()

        binding.edtAlias.onFocusChangeListener = AddCardFocusListener(0, this, ViewStyleHolder.HOLDER_NAME)
        binding.edtAlias.textContainer?.imeOptions = EditorInfo.IME_ACTION_NEXT

        binding.edtCardholderName.textContainer?.let {
            it.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            it.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        binding.edtCardholderName.onFocusChangeListener = AddCardFocusListener(0, this, ViewStyleHolder.HOLDER_NAME)

        binding.edtCardNumber.textContainer?.let {
            // Spaces are allowed next to digits so the mask's spaces survive. A length of 19 fits
            // 16 digits plus the 3 spaces that the "#### #### #### ####" mask inserts.
            it.keyListener = DigitsKeyListener.getInstance("0123456789 ")
            it.filters = listOf(InputFilter.LengthFilter(19)).toTypedArray()
            it.addTextChangedListener(MaskTextWatcher("#### #### #### ####"))
            it.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        binding.edtCardNumber.onFocusChangeListener = AddCardFocusListener(0, this, ViewStyleHolder.CREDIT_CARD)

        val expiryClickListener = ExpiryDateClickListener(6, this, binding.edtExpiryDate)
        binding.edtExpiryDate.also {
            it.textContainer?.let { ett ->
                ett.inputType = InputType.TYPE_CLASS_DATETIME
                // Seven characters match the "##/####" mask: two month digits, a slash and four
                // year digits.
                it.maxLength = 7
                ett.imeOptions = EditorInfo.IME_ACTION_DONE
                ett.addTextChangedListener(
                    MaskTextWatcher(
                        "##/####"
                    )
                )
            }
            it.setOnClickListener(expiryClickListener)
        }.onFocusChangeListener = AddCardFocusListener(0, this, ViewStyleHolder.EXPIRATION_DATE)

        binding.edtCvv.textContainer?.let {
            it.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            // Caps the CVV field at four characters.
            it.filters = listOf(InputFilter.LengthFilter(4)).toTypedArray()
            it.imeOptions = EditorInfo.IME_ACTION_DONE
        }
        binding.edtCvv.onFocusChangeListener = AddCardFocusListener(0, this, ViewStyleHolder.CCV)

        // The context uses a zero amount in EUR for Spain, because the card is only being
        // tokenized here, not charged.
        val amountOfMoney = AmountOfMoney(0L, CurrencyCode.EUR)
        paymentContext = PaymentContext(amountOfMoney, CountryCode.ES, false)

        val sessionIngRequest = SessionIngRequest()
        sessionIngRequest.session = SessionIngM()
        sessionIngRequest.session.metaInfo =
            MetaInfoM()
        // Builds an identifier from the OS release string, for example "Android/14".
        sessionIngRequest.session.metaInfo?.setPlatformIdentifier("Android/" + Build.VERSION.RELEASE)
        sessionIngRequest.session.metaInfo?.setAppIdentifier()
        sessionIngRequest.session.metaInfo?.setSdkIdentifier()
        val baseRequest =
            BaseRequest(
                sessionIngRequest
            )
        // The session request is wrapped twice, first in BaseRequest and then in RequestGenerator,
        // before BodyGenerator serializes it into the HTTP body.
        val requestBody: RequestBody =
            BodyGenerator.toRequestBody(RequestGenerator(baseRequest))
        val call = ApiClient.instance.api.getSessionIn(requestBody)


        // The call runs asynchronously, so init returns before the session response arrives; the
        // response goes to SessionIngCallback, which holds the presenter.
        call.enqueue(SessionIngCallback(presenter))


        // Both Compose hosts use the same lambda class; the index (0 for actions, 1 for content)
        // picks which UI it renders.
        binding.composeActions.setContent { AddCardComposeLambda(this, 0)() }
        binding.composeContent.setContent { AddCardComposeLambda(this, 1)() }


    }

    /**
     * Stores the product before building the request, because the request reads
     * this.paymentProduct rather than the parameter.
     */
    override fun onPaymentProductCallComplete(paymentProduct: PaymentProduct) {
        this.paymentProduct = paymentProduct
        try {
            showLoading()

            val alias = binding.edtAlias.text.toString()
            val cardholderName = binding.edtCardholderName.text.toString()
            val creditCardNumber = binding.edtCardNumber.text.toString().removeSpaces()
            // After removing spaces the value should be "MM/YYYY". If it is shorter than five
            // characters, removeRange below throws, and the catch block handles it.
            val expirationFormatSlash = binding.edtExpiryDate.text.toString().removeSpaces()
            // "MM/YYYY" -> "MMYY"
            val expirationDate = expirationFormatSlash.removeRange(2, 5)
            val cvv = binding.edtCvv.text.toString().removeSpaces()

            val request = PaymentRequest()
            // tokenize = true asks the SDK to produce a reusable token rather than a one-off
            // payment.
            request.tokenize = true
            request.paymentProduct = this.paymentProduct
            request.setValue("cardNumber", creditCardNumber)
            request.setValue("cardholderName", cardholderName)
            request.setValue("expiryDate", expirationDate)
            request.setValue("cvv", cvv)
            request.validate()

            // The alias is not part of the PaymentRequest. It travels separately to the listener
            // together with the index 12 and this fragment.
            session?.preparePaymentRequest(
                request,
                requireContext(),
                PreparedRequestListener(
                    12,
                    this,
                    alias
                )
            )
        } catch (e: Exception) {
            // Any failure while reading the fields or building the request hides the loader and
            // shows the exception message, which may be null.
            hideLoading()
            showToast(e.message)
        }
    }

    /**
     * Shows the form container again before showing the SDK error message.
     */
    override fun onPaymentProductCallError(errorResponse: ErrorResponse?) {
        binding.rlAddCard.showView()
        showError(errorResponse?.message, AnalyticsNoOpAction.UNIT_ZERO)
    }

    override fun showErrorCodes(e: Error?, listener: () -> Unit) {
        // Known backend codes pick a specific information mode. For example, "10169-P" maps to
        // CardErrorCannotBeValidated.
        val errors: Map<String, Modes> = mapOf(
            "10212-P" to Modes.CardErrorWrongData,
            "10222-P" to Modes.CardErrorWrongData,
            "10125-P" to Modes.CardErrorWrongData,
            "10169-P" to Modes.CardErrorCannotBeValidated,
            "10152-P" to Modes.CardErrorLimitAdditionPerDay,
            "10216-P" to Modes.CardErrorRequestRejectedByBank
        )
        val code = e?.code
        val mode: Modes? = errors[code]
        // A null error or an unmapped code falls to CardErrorUnknown. That branch navigates
        // without rewiring the button interactions.
        if (mode != null) {
            val callbacks = callbacksByKey
            // The button dispatchers get the shared callbacksByKey map and the mode, and they are
            // registered before the navigation happens.
            this@AddIngenicoCardFragment.setInformationErrorButtonInteraction(
                PrimaryButtonDispatch(callbacks, mode),
                SecondaryButtonDispatch(callbacks, mode)
            )
            navigateToInformation(mode)
        } else {
            navigateToInformation(Modes.CardErrorUnknown)
        }
    }

    /**
     * Keeps whatever the user typed and passes cardActionLambda along with the error.
     */
    fun showCardError(e: Error?) {
        binding.rlAddCard.showView()
        showErrorCodes(
            e,
            cardActionLambda
        )
    }

    /**
     * Clears all five inputs before routing the error, so the user starts over with an empty form.
     */
    fun resetFieldsAndShowError(e: Error?) {
        binding.rlAddCard.showView()

        binding.edtAlias.setText("")
        binding.edtCardholderName.setText("")
        binding.edtCardNumber.setText("")
        binding.edtExpiryDate.setText("")
        binding.edtCvv.setText("")

        showErrorCodes(
            e,
            AnalyticsNoOpAction.UNIT_ONE
        )
    }

    /**
     * Initialized when the fragment is constructed, and passed to showErrorCodes by showCardError.
     */
    val cardActionLambda = AddCardActionLambda(this, 2)

    /**
     * A non-null transaction means the card still needs web authorization; a null transaction
     * means the card is already added.
     */
    fun onCardAddResult(payMethod: PayMethod?, transaction: TransactionStartM?) {
        if (transaction != null) {
            this.payMethod = payMethod
            this.transactionStart = transaction

            // The result listener is registered before navigating, so a result sent back from the
            // authorization screen reaches AddCardComposeLambda index 2.
            FragmentResultApi.listenResult(this, "6986", AddCardComposeLambda(this, 2))
            val action = OpenWebAuthorizeCardAction(
                transaction.redirectUrl!!
            )
            action.setIsBase64(false)
            findNavControllerOrNull()?.navigate(action)
        } else {
            this.payMethod = null
            this.transactionStart = null
            binding.rlAddCard.hideView()
            val bundle = Bundle().apply { putBoolean("card_added", true) }.also {
                // This refers to the parameter, which shadows the property cleared above, so the
                // cobrand check still sees the passed method. The flag is added only when
                // isCobrand is exactly true.
                payMethod?.let { pm ->
                    if (pm.isCobrand == true) it.putBoolean("cobrand_added", true)
                }
            }
            FragmentResultApi.sendResult(bundle, this, "1923")
            // If no NavController is found, the result is still sent but the screen is not popped.
            findNavControllerOrNull()?.popBackStack()
        }
    }

}
