/*
 * Runs the refund screen. It opens a transaction websocket whose messages feed WSAuthViewModel,
 * and starts two lifecycle-bound observers. It also configures the QR view model for this
 * transaction and fills the summary views from the invoice argument. The connection is kept in a
 * field so a repeated init can stop the previous one, and onDestroy stops it and clears the
 * machine session flag.
 */
package com.welnevo.xmartplace.ui.screen.pellaria.refund

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.pellaria.refund.PellaRiaRefundFragmentArgs
import app.pellaria.refund.PellaRiaRefundFragmentBase
import app.pellaria.refund.CashierRefundAuthObserver
import app.pellaria.refund.CashierRefundQrObserver
import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.pellaria.auth.WSAuthViewModel
import com.welnevo.xmartplace.ui.screen.loyalty.qr.QrViewModel
import databinding.CashierPaymentRefundBinding
import app.dialog.setCardBrandDrawableStart
import app.dialog.toInvoiceSummary
import kotlinx.coroutines.launch
import app.payment.TransactionWebSocketConnection
import loyalty.qr.cashier.QrPellaRiaRefund
import loyalty.qr.cashier.QrErrorState
import app.ui2.SessionManager2

class PellaRiaRefundFragment : PellaRiaRefundFragmentBase<CashierPaymentRefundBinding>() {

    val wsAuthViewModel: WSAuthViewModel by viewModels()

    val qrViewModel: QrViewModel by viewModels()

    val args: PellaRiaRefundFragmentArgs by navArgs()

    var transactionConnection : TransactionWebSocketConnection? = null

    override fun getViewBinding() = CashierPaymentRefundBinding.inflate(layoutInflater)

    override fun init() {

        (requireActivity() as MActivity).setBottomBarVisible(false)

        // If a connection already exists from an earlier init, it is stopped and unsubscribed
        // before being replaced, so only one subscription stays active.
        transactionConnection?.let {
            it.started = false
            it.socketListener.unsubscribeFrom()
        }
        // Every message is cast to PaymentWSResponse, which throws ClassCastException for any
        // other type, and is handled with isMbway set to true.
        transactionConnection = TransactionWebSocketConnection { wsAuthViewModel.handleTransactionStatus(it as PaymentWSResponse, true) }.apply {
            socketListener.subscribeTo("transation_status_reponse")
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the observer when the view drops below STARTED and
            // relaunches it on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CashierRefundAuthObserver(this@PellaRiaRefundFragment).invoke()
            }
        }


        qrViewModel.setQrType(QrPellaRiaRefund(args.transactionID))
        qrViewModel.setQrState(QrErrorState.INSTANCE)


        // Throws NullPointerException if the invoice argument is null, in which case none of the
        // views below are filled.
        val invoice = args.invoice!!

        val invoiceSummary = invoice.toInvoiceSummary(requireContext())

        binding.tvPellaRiaTotalPriceValue.text = invoiceSummary.totalPayAmount
        binding.tvFinalizedText.text = invoiceSummary.returnedSaldow

        // Unlike the finalized screen, the label and details are assigned here even when they are
        // null.
        binding.tvPaymentMethodName.text = invoiceSummary.paymentMethodLabel

        binding.tvTarjetaPan.text = invoiceSummary.paymentDetails


        invoiceSummary.brandCard?.let {
            binding.tvTarjetaPan.setCardBrandDrawableStart(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                CashierRefundQrObserver(this@PellaRiaRefundFragment).invoke()
            }
        }


        binding.composeViewQr.setContent {
            ContentCashierRefundQr(qrViewModel = qrViewModel)
        }

    }

    override fun onDestroy() {
        transactionConnection?.let {
            it.started = false
            // The session flag is cleared only when a connection was created.
            SessionManager2.get(XmartApp.appContext).setTransactionMachineSessionActive(false)

        }
        transactionConnection?.let { it.socketListener.unsubscribeFrom() }

        super.onDestroy()
    }
}
