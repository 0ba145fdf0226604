/*
 * Applies results for the recharge point screen to the fragment, with the kind fixed at
 * construction choosing the type the value is cast to and how it is handled. Kinds 1 to 7 start by
 * hiding the loading indicator. Handling then updates fragment state such as chargePoint,
 * sessionToken, vouchers or voucherData, toggles views in the binding and records analytics. The
 * charge-start kind also connects or disconnects the session socket through SessionManager2,
 * depending on transaction status.
 */
package app.recharge.args

import android.view.View
import androidx.navigation.fragment.findNavController
import app.dialog.hideView
import app.dialog.showView
import util.EventModelFactory
import app.ui.base.AnalyticsNoOpAction
import logging.AppLogger
import writer.AppPreferences
import app.payment.ChargeItem
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.conector.SelectPlugModelUi
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import com.welnevo.xmartplace.api.responsemodels.base.ErrorResponseV2
import com.welnevo.xmartplace.api.responsemodels.cards.mbway.status.ResponseStatusMbway
import com.welnevo.xmartplace.api.responsemodels.remote.ResponseChargeStartData
import com.welnevo.xmartplace.domain_data.VoucherData
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.ui.screen.fichapunto.RechargePointFragment
import app.ui2.SessionManager2

class RechargeStateHandler(private val fragment: RechargePointFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast is to non-null ChargeItem, so a null value throws before any selection;
                // after selecting, selectedPayment is reset to null.
                value as ChargeItem
                fragment.selectPayMethod(value, true)
                fragment.evteRoViewModel.selectedPayment.value = null
            }
            1 -> {
                value as ChargePointDetailModel?
                fragment.hideLoading()
                // The !! throws on a null detail only after loading is already hidden; a null
                // stationName is stored as the text "null" by toString().
                fragment.chargePoint = value!!
                AppPreferences.instance.putString("station_Name", value.stationName.toString())
                fragment.bindChargePointDetail(value)
            }
            2 -> {
                val p0 = value as Boolean
                fragment.hideLoading()
                // Only true raises the fixed error code 80001; false just hides the loading
                // indicator.
                if (p0) {
                    fragment.showErrorCodes(Error("80001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
                }
            }
            3 -> {
                value as ErrorResponseV2?
                fragment.hideLoading()
                // A null error response throws at !! after loading is hidden.
                fragment.showError(value!!.summary, AnalyticsNoOpAction.UNIT_ZERO)
            }
            4 -> {
                value as ResponseChargeStartData?
                fragment.hideLoading()
                // A null response only hides loading; otherwise transactionState is cleared and,
                // if a transaction is present, its id becomes sessionToken before its status is
                // checked.
                if (value != null) {
                    fragment.rechargePointViewModel.transactionState.value = null
                    value.transaction?.let { transactionModelUi ->
                        fragment.sessionToken = transactionModelUi.id
                        // Charge start status codes reported by the backend
                        when (transactionModelUi.status) {
                            // Statuses 1, 2, 3 and 13 connect the socket with the new
                            // sessionToken, while 4, 7 and 8 disconnect it; other statuses touch
                            // the socket only when authorization failed.
                            1, 2 -> {
                                SessionManager2.getInstance(XmartApp.appContext).connectSocket(fragment.sessionToken)
                                fragment.onTransactionStarted(transactionModelUi)
                            }
                            3 -> {
                                SessionManager2.getInstance(XmartApp.appContext).connectSocket(fragment.sessionToken)
                                fragment.startChargeSession(fragment.sessionToken, false)
                            }
                            4 -> {
                                fragment.findNavController().navigate(R.id.action_fragment_charge_point_to_fragment_payment_static)
                                SessionManager2.getInstance(XmartApp.appContext).disconnectSocket(true)
                            }
                            7 -> {
                                fragment.showError(fragment.getString(R.string.charge_status_ocupped), AnalyticsNoOpAction.UNIT_ZERO)
                                SessionManager2.getInstance(XmartApp.appContext).disconnectSocket(true)
                            }
                            8 -> {
                                fragment.showError(fragment.getString(R.string.charge_status_not_available), AnalyticsNoOpAction.UNIT_ZERO)
                                SessionManager2.getInstance(XmartApp.appContext).disconnectSocket(true)
                            }
                            13 -> {
                                SessionManager2.getInstance(XmartApp.appContext).connectSocket(fragment.sessionToken)
                                // Navigation to the web view needs an html value on the pay
                                // method; without it the socket stays connected and nothing else
                                // happens.
                                value.transaction?.payMethod?.html?.let { url ->
                                    fragment.navigateTo(ActionToLoadSibsAuthWebViewArgs(url))
                                }
                            }
                            else -> {
                                // Other statuses act only when autorizacion is present with result
                                // false: its hubject error code and description are shown and the
                                // socket is disconnected.
                                value.autorizacion?.let {
                                    if (!it.result) {
                                        fragment.showRequestError(Error(it.hubjectErrorCode, it.hubjectErrorDescription), AnalyticsNoOpAction.UNIT_TWO)
                                        SessionManager2.getInstance(XmartApp.appContext).disconnectSocket(true)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            5 -> {
                value as Error?
                fragment.hideLoading()
                if (value != null) {
                    // errorState is cleared before the error is shown; a null error only hides
                    // loading.
                    fragment.rechargePointViewModel.errorState.value = null
                    fragment.showErrorCodes(value, AnalyticsNoOpAction.UNIT_ONE)
                }
            }
            6 -> {
                val p0 = value as ArrayList<VoucherData>
                fragment.hideLoading()
                // A non-empty list shows the voucher list and hides the empty-state view; an empty
                // list only sets withCoupons to false and leaves both views as they are.
                if (p0.size > 0) {
                    fragment.withCoupons = true
                    showView(fragment.binding.llVouchers)
                    hideView(fragment.binding.llNoVouchers)
                    fragment.setupScreenAnalytics(fragment.buildScreenModel())
                } else {
                    fragment.withCoupons = false
                    fragment.setupScreenAnalytics(fragment.buildScreenModel())
                }
                fragment.vouchers = p0
                fragment.binding.voucherCarousel.setCount(p0.size)
                fragment.binding.llVouchers.setOnClickListener(RechargePointClickListener(fragment, 6))
            }
            7 -> {
                value as ErrorResponseV2?
                fragment.hideLoading()
                // A voucher error shows the empty-state view in place of the voucher list.
                hideView(fragment.binding.llVouchers)
                showView(fragment.binding.llNoVouchers)
            }
            8 -> {
                value as ResponseStatusMbway
                // The warning and its button listener are set up when the code is "EXPR" or the
                // amount gives 0 from toInt(); otherwise nothing is hidden, so a warning already
                // shown stays visible.
                if (value.data.status.code == "EXPR" || value.data.status.amount.toInt() == 0) {
                    showView(fragment.binding.llWarningMbway)

                    fragment.binding.mbwayButton.setOnClickListener(RechargePointClickListener(fragment, 0))
                }
            }
            9 -> {
                value as Subscription?
                fragment.binding.llSubscriptions.visibility = if (value != null) View.VISIBLE else View.GONE
                value?.let {
                    fragment.binding.subscriptionName.text = it.name
                    fragment.binding.subscriptionDetails.text = it.additionalInfo1.replace("\n", "")
                    hideView(fragment.binding.llUsePoints)
                    hideView(fragment.binding.llVouchers)
                    hideView(fragment.binding.llNoVouchers)
                }
            }
            10 -> {
                value as SelectPlugModelUi
                fragment.selectPlug(value)
            }
            11 -> {
                value as VoucherData?
                AppLogger.log(value.toString())
                val analyticsModel = EventModelFactory.create(group = "navigation")
                analyticsModel.contentType = "clic boton"
                // voucherData is replaced even by null; null clears the carousel instead of
                // binding it.
                fragment.voucherData = value
                value?.let { voucher ->
                    fragment.binding.voucherCarousel.bind(voucher)
                    // The item id joins three parts with underscores, e.g. texts "A" and "B" with
                    // title "Promo" give "A_Promo_B".
                    analyticsModel.itemId = fragment.getString(R.string.charge_qr_screen_btn_use) + "_" + voucher.title + "_" + fragment.getString(R.string.label_applied)
                    fragment.setupEventAnalytics(analyticsModel, fragment.buildScreenModel())
                } ?: fragment.binding.voucherCarousel.clear()

                // This call runs for every value, so a non-null voucher records the event twice
                // and a null one once, with no itemId set here.
                fragment.setupEventAnalytics(analyticsModel, fragment.buildScreenModel())
            }
            else -> {
                // Any kind not matched above records a fixed icon-click event.
                val analyticsModel = EventModelFactory.create(group = "navigation")
                analyticsModel.contentType = "clic icono"
                analyticsModel.itemId = "cupones disponibles_cerrar"
                fragment.setupEventAnalytics(analyticsModel, fragment.buildScreenModel())
            }
        }
    }
}
