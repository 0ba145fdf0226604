/*
 * Shows the RFID unlock screen for a card with an unpaid charge and drives it from
 * RfidUnlockViewModel. The toolbar action asks whether to stop charging and quotes the unpaid
 * amount; accepting pays that transaction through the view model's repository. A
 * PaymentTransaction then arriving on unlockResult opens the active-again screen. Payment statuses
 * come from two sources, a broadcast receiver fed by the transaction websocket and the view
 * model's statusState, and both pass through handleTransactionStatus. The websocket auth state,
 * collected for the view's lifetime, picks which bell view the view model shows, while the Compose
 * area draws a fixed image and text.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.viewmodel.RfidUnlockViewModel
import com.welnevo.xmartplace.ui.screen.pellaria.auth.WSAuthState
import com.welnevo.xmartplace.ui.screen.pellaria.auth.WSAuthViewModel
import databinding.RfidUnlockBinding
import app.dialog.hideView
import app.dialog.registerReceiverSafely as registerReceiver
import app.dialog.showView
import app.dialog.unregisterReceiverSafely as unregisterReceiver
import kotlinx.coroutines.launch
import app.payment.CreditCardPaymentMethod
import app.payment.TransactionWebSocketConnection
import app.rfid.RfidUnlockFragmentBase
import app.rfid.ActionRfidUnlockToActiveAgain
import app.rfid.UnlockFragmentHandler
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse
import com.welnevo.xmartplace.domain_data.PaymentTransaction
import com.welnevo.xmartplace.domain_data.TransactionUnpaid
import validation.Validators

class RfidUnlockFragment : RfidUnlockFragmentBase<RfidUnlockBinding>() {
    /**
     * Wraps the socket receiver that is currently registered, so init and onDestroy can unregister
     * it; null until init runs.
     */
    var statusListener: TransactionWebSocketConnection? = null
    val viewModel: RfidUnlockViewModel by viewModels()
    val wsAuthViewModel: WSAuthViewModel by viewModels()
    /**
     * True only when the payment method is a CreditCardPaymentMethod with a non-null payMethod
     * whose isMbway is true; a null value or any other method gives false.
     */
    val isMbWay: Boolean
        get() {
            val paymentMethod = viewModel.paymentMethodData.value
            if (paymentMethod is CreditCardPaymentMethod) {
                paymentMethod.payMethod?.let {
                    return it.isMbway
                }
            }
            return false
        }

    override fun getViewBinding(): RfidUnlockBinding =
        RfidUnlockBinding.inflate(layoutInflater, null, false)

    override fun init() = with(binding) {
        include.run {
            titleView.text = getString(R.string.rfid_delivering_title)
            btnActionBack.hideView()
            btnAction.apply {
                showView()
                setOnClickListener {
                    // The amount comes from the unpaid transaction, formatted from cents; with no
                    // transaction or no amount the message gets an empty string instead.
                    showQuestionDialog(
                        getString(
                            R.string.rfid_stop_charging_message,
                            (viewModel.unpaidTransaction.value as TransactionUnpaid?)?.amount?.let(Validators::formatCents)
                                ?: ""
                        ),
                        doUnlock = true
                    )
                }
            }
        }

        with(viewModel) {
            // Loading shows at once; the isLoading observer then shows it again for true and hides
            // it for false or null.
            showLoading()
            isLoading.observe(viewLifecycleOwner) { if (it == true) showLoading() else hideLoading() }
            // Each unpaid-transaction value is handled by UnlockFragmentHandler kind 0.
            unpaidTransaction.observe(viewLifecycleOwner, UnlockFragmentHandler(this@RfidUnlockFragment, 0))
            unlockResult.observe(viewLifecycleOwner, ::setUnlockStatus)
            // The repository reports through postValue, which LiveData accepts from any thread.
            repository.bindCallbacks(
                errorMessage::postValue,
                successMessage::postValue
            )
        }

        // If init runs again while the fragment lives, the previous receiver is unregistered
        // before a new one replaces it, so only one stays registered.
        statusListener?.let {
            unregisterReceiver(it.socketListener)
        }
        val listener = TransactionWebSocketConnection { status -> handleTransactionStatus(status) }
        statusListener = listener
        registerReceiver(
            listener.socketListener,
            "transation_status_reponse"
        )
        // This collection is tied to the view lifecycle, so it runs until the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {

            wsAuthViewModel.wsAuthState.collect { state ->
                when (state) {
                    is WSAuthState.BellView -> {
                        viewModel.showBellView("bell", "Todo: change this message")
                    }

                    is WSAuthState.ConfirmPayment -> {
                        // Only MB Way payments show the timer bell; isCreated is true for
                        // transaction status values 3 or 5, so 5 gives true while 4 or a missing
                        // status gives false.
                        if (isMbWay) {
                            val isCreated =
                                state.data.transactionStatus?.value == 3 || state.data.transactionStatus?.value == 5
                            viewModel.showBellView("mbTimer", "!", isCreated)
                        }
                    }

                    is WSAuthState.ErrorBellView -> {
                        // An auth error shows the DEFAULT bell view.
                        viewModel.showBellView("DEFAULT")
                    }

                    else -> Unit
                }
            }
        }

        composeView.setContent {
            // Errors raised inside the Compose screen feed the same errorMessage the repository
            // uses, and its loading flag calls the fragment's showLoading or hideLoading.
            BaseComposeScreen(
                onShowError = viewModel.errorMessage::postValue,
                onLoading = { isLoading ->
                    if (isLoading) showLoading()
                    else hideLoading()
                }
            ) {
                WelnevoTheme {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .border(width = dimensionResource(R.dimen.margin_one_and_half), brush = Brush.verticalGradient(gradient.background.border.colors), shape = RoundedCornerShape(dimensionResource(R.dimen.margin_double))),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        ImageView(
                            model = R.drawable.welnevo_point_and_cards,
                            modifier = Modifier
                                .padding(dimensionResource(id = R.dimen.margin))
                                .height(dimensionResource(id = R.dimen.margin_4x))
                                .width(dimensionResource(id = R.dimen.margin_4x))
                        )
                        Text(
                            text = stringResource(id = R.string.desc_pay_mb_way),
                            style = WelnevoTheme.typography.default.regular02Medium,
                            modifier = Modifier
                                .padding(dimensionResource(id = R.dimen.margin_half)),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
        // Statuses held by the view model take the same path as the websocket's broadcasts.
        viewModel.statusState.observe(viewLifecycleOwner, ::handleTransactionStatus)
    }

    /** Asks [message]; with doUnlock, accepting pays the unpaid transaction. */
    fun showQuestionDialog(message: String, doUnlock: Boolean) = showError(message) {
        // Without an unpaid transaction, accepting does nothing.
        if (doUnlock) (viewModel.unpaidTransaction.value as TransactionUnpaid?)?.let { viewModel.repository.pay(it.id) }
    }

    /** A paid debt opens the card's active-again screen with its transaction. */
    fun setUnlockStatus(result: Any?) {
        // Any other result, null included, is ignored.
        if (result is PaymentTransaction) findNavController().navigate(ActionRfidUnlockToActiveAgain(result.id))
    }

    /** A payment's status (the websocket's or the view model's) goes to the auth step (UnlockFragmentHandler kind 2). */
    fun handleTransactionStatus(status: Any?) = UnlockFragmentHandler(this, 2)(status as? PaymentWSResponse)

    /**
     * Only the last registered receiver is unregistered here, since init already dropped any
     * earlier one.
     */
    override fun onDestroy() {
        statusListener?.let {
            unregisterReceiver(it.socketListener)
        }
        super.onDestroy()
    }
}
