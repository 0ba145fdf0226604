/*
 * Consumes two event streams for the main payment fragment through one FlowCollector: mode 0
 * handles QR states, and any other mode handles WS auth events. A QR result carrying a
 * PellaRiaZCode starts following that transaction on the status receiver, while a QR error state
 * stops it through PellaRiaCallback mode 0. Depending on their option, WS auth error events
 * navigate to a redirect page, an HTML page or a wallet error screen. Cancellation and the
 * standard option return to the home destination and disable the session. QrStateCollector and
 * WsAuthCollector each create one of these with their own mode and collect into it.
 */
package app.payment

import app.dialog.showInformationError
import app.payment2.BasicPaymentOption
import app.payment2.WsAuthCancelled
import app.payment2.WsAuthErrorEvent
import app.ui2.ButtonComposables
import app.ui2.SessionManager2
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.domain_data.QrResult
import com.welnevo.xmartplace.R
import app.payment2.PaymentMethod as ErrorOption
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaMainFragment
import com.welnevo.xmartplace.ui.screen.pellaria.PellaRiaSummaryFragmentDirections
import com.welnevo.xmartplace.ui.screen.informacion.InformationErrorFragment
import kotlinx.coroutines.flow.FlowCollector
import loyalty.qr.cashier.QrErrorState
import loyalty.qr.cashier.QrResultEvent

/**
 * Collects the QR events (mode 0) and the WS auth events (other modes) for PellaRiaMainFragment.
 */
internal class PellaRiaEventCollector(private val fragment: PellaRiaMainFragment, private val mode: Int) : FlowCollector<Any?> {
    /**
     * Every value is matched by type or equality, so unmatched values, null included, pass through
     * without any effect.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // An expired QR is fetched again by itself (the error state): its new transaction is
                // followed as one made for new choices is (PellaRiaCallback 0).
                if (value is QrErrorState) PellaRiaCallback(fragment, 0)(null)
                if (value is QrResultEvent) {
                    val result = value.result
                    // Other QR result kinds are ignored here.
                    if (result is QrResult.PellaRiaZCode) {
                        val id = result.id
                        // The WS auth events are reset to null first, and null matches no branch
                        // of the WS auth mode, so the previous event is replaced by a value that
                        // triggers nothing before the new transaction is subscribed.
                        fragment.wsAuthViewModel.value.identificationEvents.value = null
                        // With no status receiver the id is dropped and no transaction is
                        // followed.
                        fragment.statusReceiver?.subscribeTransaction(id)
                    }
                }
            }
            else -> {
                // mbwayOption is screened out before the when, so it causes no navigation and no
                // session change.
                if (value != BasicPaymentOption.mbwayOption) {
                    when {
                        value is WsAuthErrorEvent -> {
                            // Each error option reads a different part of the latest payment
                            // response; DEFAULT and SIBS navigate only when that part is present
                            // and otherwise do nothing.
                            when (value.option) {
                                ErrorOption.DEFAULT -> {
                                    val authUrl = fragment.wsAuthViewModel.value.paymentResponses.value?.redirectUrl
                                    if (authUrl != null) {
                                        val nav = ButtonComposables.findNavController(fragment)
                                        val directions = RedirectNavAction(authUrl)
                                        nav.navigate(directions)
                                    }
                                }
                                ErrorOption.SIBS -> {
                                    val html = fragment.wsAuthViewModel.value.paymentResponses.value?.data?.transaction?.html
                                    if (html != null) {
                                        val nav = ButtonComposables.findNavController(fragment)
                                        val directions = LoyaltyNavAction(html)
                                        nav.navigate(directions)
                                    }
                                }
                                // MBWAY needs no response data and always navigates, passing the
                                // localized wallet_error text to the wallet screen.
                                ErrorOption.MBWAY -> {
                                    val nav = ButtonComposables.findNavController(fragment)
                                    val message = fragment.getString(R.string.wallet_error)
                                    val directions = WalletNavAction(message)
                                    nav.navigate(directions)
                                }
                            }
                        }
                        value is WsAuthCancelled -> {
                            // popBackStack with inclusive false keeps the home destination and
                            // removes everything above it, before the cancelled notice is shown
                            // and the session is disabled.
                            ButtonComposables.findNavController(fragment).popBackStack(R.id.home, false)
                            showInformationError(fragment, InformationErrorFragment.Modes.PellaRiaCancelled, null)
                            SessionManager2.init(XmartApp.appContext).setEnabled(false)
                        }
                        value == BasicPaymentOption.sibsOption -> {
                            // nothing to do for this option
                        }
                        value == BasicPaymentOption.standardOption -> {
                            // The stack is cleared back to home before the receipt is pushed, so
                            // going back from the receipt returns to home; without a transaction
                            // id no receipt opens, but the session is disabled either way.
                            ButtonComposables.findNavController(fragment).popBackStack(R.id.home, false)
                            val transactionId = fragment.wsAuthViewModel.value.paymentResponses.value?.data?.transaction?.id
                            if (transactionId != null) {
                                val nav = ButtonComposables.findNavController(fragment)
                                val directions = PellaRiaSummaryFragmentDirections.privateActionToHomeDestFragmentToReceiptFragment(transactionId, null)
                                nav.navigate(directions)
                            }
                            SessionManager2.init(XmartApp.appContext).setEnabled(false)
                        }
                    }
                }
            }
        }
    }
}
