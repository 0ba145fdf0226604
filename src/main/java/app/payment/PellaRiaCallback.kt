/*
 * Reacts to values observed by the main payment fragment, with the constructor's mode deciding
 * what the single invoke argument holds and how it is cast. Each branch casts p1 to its expected
 * type, so a value of another type throws ClassCastException, while nullable casts let null
 * through for the branch to handle. From that value the branches update the fragment's views,
 * loading indicator and the QR, balance, WS auth and main view models. Mode 0 ignores its
 * argument, and PellaRiaEventCollector also calls it when the QR flow reports an error state.
 */
package app.payment

import app.cashier.PellaRiaParams
import app.dialog.hideView
import app.ui.binding.RelativeComposeBinding
import app.ui2.SessionManager2
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.transaction.PaymentWSResponse
import com.welnevo.xmartplace.domain_data.VoucherData
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaMainFragment
import loyalty.qr.cashier.QrPellaRia
import loyalty.qr.cashier.QrErrorState
import loyalty.qr.cashier.QrInitialStateInstance

/**
 * Callbacks for the values observed by PellaRiaMainFragment.
 */
internal class PellaRiaCallback(private val fragment: PellaRiaMainFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Only an existing status receiver is stopped, and only then is the session
                // disabled; with no receiver the branch does nothing.
                val statusReceiver = fragment.statusReceiver
                if (statusReceiver != null) {
                    statusReceiver.started = false
                    SessionManager2.init(XmartApp.appContext).setEnabled(false)
                }
            }
            1 -> {
                // A null or non-String argument makes this cast throw; an empty string hides the
                // Carrefour label and clears the compose content instead of showing the upload
                // step.
                val carrefourCard = p1 as String
                if (carrefourCard.isNotEmpty()) {
                    val composeView = (fragment.binding as RelativeComposeBinding).composeCarrefour
                    composeView.setContent {
                        account.Account.Companion.UploadStep(carrefourCard)
                    }
                } else {
                    (fragment.binding as RelativeComposeBinding).labelCarrefour.hideView()
                    (fragment.binding as RelativeComposeBinding).composeCarrefour.setContent {}
                }
                Unit
            }
            2 -> {
                // Loading is hidden for any value, null included, but the card state is
                // re-rendered only for true, so false and null leave it as it is.
                fragment.hideLoading()
                val isLinkingCarrefour = p1 as Boolean?
                if (isLinkingCarrefour == true) { fragment.renderCardState(true) }
            }
            3 -> {
                val pellaRiaParams = p1 as PellaRiaParams
                val qrViewModel = fragment.qrViewModel.value
                // Either a payment method or the loyalty flag selects the QR type built from these
                // params; for example, paymentMethod null with isLoyalty false falls back to the
                // initial-state instance.
                val paymentState = if (pellaRiaParams.paymentMethod != null || pellaRiaParams.isLoyalty) {
                    QrPellaRia(pellaRiaParams)
                } else {
                    QrInitialStateInstance.INSTANCE
                }
                qrViewModel.setQrType(paymentState)
                qrViewModel.setQrState(QrErrorState.INSTANCE)
                // A null useSaldow leaves the balance view model's current amount unchanged.
                pellaRiaParams.useSaldow?.let {
                    fragment.soltaRenViewModel.value.setCurrentAmount(it)
                }
                Unit
            }
            4 -> {
                val paymentWSResponse = p1 as PaymentWSResponse?
                val activa = fragment.pellaRiaViewModel.selectedCardId.value
                // isMbway is true only when the selected card value is a CreditCardPaymentMethod
                // whose payMethod reports isMbway; any other value, null included, gives false.
                val isMbway = (activa as? CreditCardPaymentMethod)?.payMethod?.isMbway == true
                // A null response is ignored, so no transaction status is handled for it.
                if (paymentWSResponse != null) {
                    fragment.wsAuthViewModel.value.handleTransactionStatus(paymentWSResponse, isMbway)
                }
                Unit
            }
            5 -> {
                // The safe cast makes null or any non-Boolean count as false, which hides loading.
                if (p1 as? Boolean == true) {
                    fragment.showLoading()
                } else {
                    fragment.hideLoading()
                }
            }
            6 -> {
                // Without a balance the saldo label and fragment are hidden
                val amount = p1 as Double?
                if (amount == null) {
                    (fragment.binding as RelativeComposeBinding).labelSaldow.hideView()
                    (fragment.binding as RelativeComposeBinding).fragmentSaldow.hideView()
                }
                Unit
            }
            7 -> {
                // The value is a nullable Boolean passed on unchanged; null skips
                // processSuccessfulLink entirely.
                val errorMessage = p1 as Boolean?
                if (errorMessage != null) {
                    fragment.pellaRiaViewModel.processSuccessfulLink(errorMessage)
                }
            }
            else -> {
                // A null voucher sets cardsSource to null rather than leaving it as it was, and a
                // non-VoucherData value makes the cast throw.
                val voucherData = p1 as VoucherData?
                fragment.pellaRiaViewModel.cardsSource.value = voucherData?.id
            }
        }
    }
}
