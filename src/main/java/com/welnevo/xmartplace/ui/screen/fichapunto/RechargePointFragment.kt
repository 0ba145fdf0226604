/*
 * Shows one charge point and starts a remote charge on it. init builds a list of nearby chargers
 * from the shared station list and asks rechargePointViewModel to select one. It also registers
 * three local broadcast receivers and observes view-model LiveData. A loaded detail reaches
 * bindChargePointDetail, which builds the plug list and loads the operator's vouchers. The user's
 * picks are kept in fields: plug, card, voucher, billing profile and session token.
 * buildStartRemoteRequest reads those fields when requestRemoteStart sends the start through the
 * presenter. The start's answer goes to onTransactionStarted, and its status updates go to
 * onTransactionSocketEvent. Status 3 leads to startChargeSession, which saves the pending charge
 * and navigates to the charging screen. If the app is in the background, that navigation waits
 * until onResume.
 */
package com.welnevo.xmartplace.ui.screen.fichapunto

import app.chargers.ui.ChargerAdapter
import util.EventModelFactory
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsNoOpAction
import app.ui.base.LoadingView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.conector.SelectPlugModelUi
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.evse.EvseStartTranM
import com.welnevo.xmartplace.api.models.fueling.LoyaltyStartM
import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
import com.welnevo.xmartplace.api.models.stations.EvsePlugStatus
import com.welnevo.xmartplace.api.models.stations.OperatorId
import com.welnevo.xmartplace.api.models.stations.StationRechargePointM
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.api.models.transaction.TransactionStartM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.models.user.VoucherStartCharge
import com.welnevo.xmartplace.api.requestmodels.cards.User
import com.welnevo.xmartplace.api.requestmodels.remote.StartRemoteRequest
import com.welnevo.xmartplace.domain_data.PendingChargeData
import com.welnevo.xmartplace.domain_data.VoucherData
import evtero.EvteRoEvent
import evtero.EvteRoState
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import com.welnevo.xmartplace.ui.customs_views.dialogs.WaitingMbwayDialog
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichapunto.model.NearChargerItem
import com.welnevo.xmartplace.ui.screen.fichashared.RechargePointViewModel
import com.welnevo.xmartplace.ui.screen.voucher.VouchersViewModel
import app.favorite.EvteRoContract
import app.ui.binding.RechargePointBinding
import app.dialog2.MessageDialog
import app.dialog2.VoucherBottomSheet
import app.network.collectEvents
import app.network.collectState
import validation.Validators as FormatUtils
import ui.listeners.PaymentMethodAddedListener
import app.payment.ChargeItem
import app.payment.CreditCardPaymentMethod
import writer.AppPreferences as Prefs
import app.refuel.station.RefuelStationPresenter
import presenter.RefuelStationView
import screens.QrReaderView
import app.recharge.args.HiltComponentFragment as BaseBindingFragment
import app.recharge.args.PlugSelectAdapter
import app.recharge.args.RechargeResultHandler
import app.recharge.args.RechargeStateHandler
import app.loyalty.FunctionObserver
import app.payment.methods.FragmentEventDispatcher
import screens.ScreenComposeLambda
import app.recharge.args.RechargePointFragmentArgs
import rechargepoint.RechargePointFragmentDirections
import app.recharge.args.RechargeStatusReceiver
import app.ui2.SessionManager2 as AppComponent
import timber.log.Timber
import utils.formatPrice
import app.dialog.getConnectorName
import app.dialog.hideKeyboard
import app.dialog.hideView
import app.dialog.makeInvisible
import app.dialog.normalizeWhitespace as normalize
import app.dialog.registerReceiverSafely as registerLocalReceiver
import app.dialog.showView
import app.dialog.formatTwoDecimals
import app.dialog.unregisterReceiverSafely as unregisterLocalReceiver
import java.util.ArrayList
import android.app.Activity

/**
 * Passes itself to two RefuelStationPresenter instances, each time as a different view interface,
 * so each presenter calls back through its own contract.
 */
class RechargePointFragment :
    BaseBindingFragment<RechargePointBinding>(),
    RefuelStationView,
    LoadingView,
    EvteRoContract,
    QrReaderView {
    /**
     * Both view models are scoped to this fragment by viewModels(), so their LiveData is created
     * again with each new fragment instance.
     */
    val evteRoViewModel: EvteRoViewModel by viewModels()
    val rechargePointViewModel: RechargePointViewModel by viewModels()
    /**
     * Assigned in init from navArgs. bindChargePointDetail reads args.isShowIonityPlugin, so it
     * must not run before init.
     */
    private lateinit var args: RechargePointFragmentArgs
    /**
     * Assigned in init only when the screen was opened with a chargePointDetail.
     * startChargeSession and buildStartRemoteRequest read its stationID, and reading this lateinit
     * field before assignment throws.
     */
    lateinit var chargePoint: ChargePointDetailModel
    /**
     * Set by the chargerVouchers observer. It only chooses between the "con cupones" and "sin
     * cupones" analytics page in buildScreenModel.
     */
    var withCoupons: Boolean = false
    /**
     * Set by selectPlug. While it is null, buildStartRemoteRequest returns null and
     * requestRemoteStart sends nothing.
     */
    var selectedPlug: SelectPlugModelUi? = null
    /**
     * The card whose token goes into the start request. paymentType 2 triggers validateMbway in
     * selectPayMethod and the waiting dialog in onTransactionStarted.
     */
    var selectedPayMethod: PayMethod? = null
    private lateinit var plugAdapter: PlugSelectAdapter
    private val pref: Prefs = Prefs.instance
    /**
     * Read once from the preferences when the fragment is constructed, and used for ids, guest
     * checks and request fields.
     */
    val user: UserM = pref.user
    /**
     * requestRemoteStart sends its StartRemoteRequest through this presenter.
     */
    private val presenter = RefuelStationPresenter(this as RefuelStationView)
    private val secondaryPresenter = RefuelStationPresenter(this as EvteRoContract)
    var billingProfile: PerfilPagoM? = null
    var payMethods = ArrayList<PayMethod>()
    /**
     * Set only while startChargeSession runs with the app in the background. It is cleared when
     * the session starts or a request error is shown, and onResume retries it.
     */
    private var pendingTransactionId: String? = null
    /**
     * Stays empty until sessionData delivers a token. requestRemoteStart copies the current value
     * into every start request.
     */
    var sessionToken: String = ""
    var nearChargerAdapter: ChargerAdapter? = null
    var vouchers = ArrayList<VoucherData>()
    var voucherData: VoucherData? = null
    private val vouchersViewModel: VouchersViewModel by viewModels()
    /**
     * Makes the direct navigation to the charging screen in bindChargePointDetail happen at most
     * once. It turns false only after args.isShowIonityPlugin is found true.
     */
    private var firstLoad = true
    /**
     * The operator of the first evse of the first charger, taken in bindChargePointDetail.
     * loadOperatorVouchers needs it and does nothing while it is null.
     */
    private var operatorId: String? = null
    /**
     * Compose state. selectPlug updates it only when the selected card's country matches the
     * stored country; otherwise it keeps its last value.
     */
    val isPlugAvailable = mutableStateOf(false)
    /**
     * Set in init. startChargeSession reads its application to check isInBackground.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * Created on first need and reused, so repeated waits show the same dialog instance.
     */
    private var mbwayDialog: WaitingMbwayDialog? = null
    /**
     * These three receivers are registered in init under their broadcast actions.
     * startChargeSession and onDestroy unregister them.
     */
    private val transactionStatusListener = RechargeStatusReceiver(this, 1)
    private val evseStatusListener = RechargeStatusReceiver(this, 0)
    private val voucherAllianceListener = RechargeStatusReceiver(this, 2)

    companion object {
        // Companion values are read from AppComponent settings once, when the class is
        // initialized. DEFAULT_INDEX becomes transaction.index in every start request.
        val DEFAULT_INDEX: Int = AppComponent.get().settings.productId
        val DEFAULT_SERVICE: Int = AppComponent.get().settings.serviceId
    }

    /**
     * Handles the start answer from transactionStart. It first registers the "6986" result
     * listener, which reads the same two keys as the 6986 branch of onActivityResult and re-sends
     * the start through requestRemoteStart. If a redirect URL is present, only the web view is
     * opened. Otherwise a card of paymentType 2 gets the waiting dialog.
     */
    fun onTransactionStarted(message: TransactionStartM) {
        setFragmentResultListener("6986") { _, bundle ->
            requestRemoteStart(
                bundle.getString("serializable_data"),
                bundle.getString("serializable_data_extra"),
            )
        }
        val redirectUrl = message.payMethod?.redirectUrl

        if (redirectUrl != null) {
            findNavController().navigate(
                RechargePointFragmentDirections
                    .actionFichaPuntoFragmentToLoadSibsAuthWebViewFragment(redirectUrl)
                    .apply {
                        // The redirect URL is passed as plain text, so the web view must not
                        // Base64-decode it.
                        isBase64 = false
                    },
            )
            return
        }
        val payMethod = selectedPayMethod

        // The isWaiting check keeps a repeated start answer from stacking a second dialog.
        // onTransactionSocketEvent clears the flag and dismisses the dialog.
        if (payMethod != null && payMethod.paymentType == 2 && !rechargePointViewModel.isWaiting) {
            if (mbwayDialog == null) {
                mbwayDialog = WaitingMbwayDialog(getString(R.string.consumo_series_refuel))
            }
            mbwayDialog?.show(parentFragmentManager, null)
            rechargePointViewModel.isWaiting = true
        }
    }

    /**
     * Fixed analytics page for the balance check step. stationName falls back to an empty string
     * when the preferences hold none.
     */
    fun buildBalanceCheckScreenModel(): ScreenModel {
        return ScreenModel(
            userLogin = "si",
            pageName = "gow/recarga_electrica/caracteristicas_de_la_recarga/verificamos_que_tengas_saldo",
            pageType = "fragment",
            pageHierarchy = "recarga electrica - caracteristicas de la recarga - verificamos que tengas saldo",
            pageLevel1 = "recarga electrica",
            pageLevel2 = "caracteristicas de la recarga",
            pageLevel3 = "verificamos que tengas saldo",
            stationName = pref.stationName ?: "",
        )
    }

    /**
     * Every click event in this screen is tagged with this page. With withCoupons true, pageName
     * ends in "con_cupones" and pageLevel3 is "con cupones"; otherwise both use the "sin"
     * variants.
     */
    fun buildScreenModel(): ScreenModel {
        val contenido: String
        val subCabcera1: String
        val link: String

        if (this.withCoupons) {
            contenido = "gow/recarga_electrica/caracteristicas_de_la_recarga/con_cupones"
            subCabcera1 = "recarga electrica - caracteristicas de la recarga - con cupones"
            link = "con cupones"
        } else {
            contenido = "gow/recarga_electrica/caracteristicas_de_la_recarga/sin_cupones"
            subCabcera1 = "recarga electrica - caracteristicas de la recarga - sin cupones"
            link = "sin cupones"
        }
        return ScreenModel(
            userLogin = "si",
            pageName = contenido,
            pageType = "fragment",
            pageHierarchy = subCabcera1,
            pageLevel1 = "recarga electrica",
            pageLevel2 = "caracteristicas de la recarga",
            pageLevel3 = link,
            stationName = pref.stationName ?: "",
        )
    }

    /**
     * Starts two loads for the operator: its vouchers and its info. The vouchers and
     * vouchers-error observers in init call hideLoading once an answer arrives.
     */
    private fun loadOperatorVouchers() {
        val operatorId = this.operatorId

        if (operatorId == null) {
            return
        }
        showLoading()
        vouchersViewModel.vouchersByOpIdUseCase(operatorId)
        rechargePointViewModel.loadOperatorInfo(operatorId)
    }

    /**
     * Binds the station header, rating, schedule and favourite icon. It then builds one plug row
     * for every plug of every evse of the first charger only. If there is no charger, it returns
     * after creating an empty adapter, so no vouchers are loaded.
     */
    fun bindChargePointDetail(chargePoint: ChargePointDetailModel) {
        Timber.d("$chargePoint $chargePoint")
        binding.stationNameView.text = chargePoint.stationName?.let { it.normalize() }
        binding.stationAddressView.text = chargePoint.stationAddress?.let { it.normalize() }

        binding.llUsePoints.visibility =
            if (chargePoint.pointsPaymentAvailable == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        chargePoint.averagedRating?.let { rating ->
            val milliValue = rating.toLong()
            // Ratings of 100 or more are divided by 100 with integer division. For example, 450
            // becomes 4, while 45 is kept as 45 before formatMilli.
            val milliRating =
                if (milliValue >= 100L) {
                    milliValue / 100
                } else {
                    milliValue
                }
            binding.ratingView.text = FormatUtils.formatMilli(milliRating.toInt())
        }

        binding.scheduleView.text = chargePoint.getSchedule(requireContext())
        val favorite = chargePoint.isFavorite == true

        if (favorite) {
            binding.favoriteButton.setImageResource(R.drawable.ic_like)
        }
        // init turns the button off; it becomes clickable once a detail has been bound here.
        binding.favoriteButton.isClickable = true
        // A new adapter is created on every bind, and tapping a row calls selectPlug with that
        // row.
        plugAdapter =
            PlugSelectAdapter { plug: SelectPlugModelUi ->
                selectPlug(
                    plug,
                )
            }
        binding.plugsList.adapter = plugAdapter
        val charger = chargePoint.chargers?.firstOrNull()

        if (charger == null) {
            return
        }
        val context = requireContext()
        val locationId = chargePoint.locationId
        val chargePointType = chargePoint.type
        // The detail's country wins and the stored country is only a fallback. The resulting "PT"
        // test becomes each row's isPT flag, which later picks the start request's country.
        val country = chargePoint.country ?: Prefs.instance.country
        val plugList = ArrayList<SelectPlugModelUi>()

        for (evse in charger.evses) {
            val plugs = evse.plugs

            if (plugs != null) {
                for (plug in plugs) {
                    // Each plug takes its evse's status. This mutates the loaded model, so the row
                    // and the later AVAILABLE checks see the evse status.
                    plug.status = evse.status
                    val details = plug.productsDetails
                    val productId = details?.id
                    val plugType = plug.type
                    val connectorName = context.getConnectorName(plug.type)
                    // Gives the formatted price per unit, then a space, the short unit, "/" and
                    // the currency, as in "<price> <unit>/<currency>". If the price, short unit or
                    // unit measurement is missing, the row gets an empty string.
                    val price =
                        if (details?.pricePerUnit != null && details.getShortUnit() != null && details.unitMeasurement != null) {
                            formatPrice(FormatUtils.formatMoney(details.pricePerUnit)) +
                                " " +
                                details.getShortUnit() +
                                "/" +
                                details.currencyMeasurement
                        } else {
                            ""
                        }
                    plugList.add(
                        SelectPlugModelUi(
                            productId,
                            locationId,
                            chargePointType,
                            plugType,
                            connectorName,
                            price,
                            plug.status,
                            evse.id,
                            evse.operator,
                            country == "PT",
                        ),
                    )
                }
            }

            // This marks the last plug added, which is this evse's own plug. It happens only
            // when this evse has exactly one plug, and the plug is preselected only if its status
            // is AVAILABLE.
            if (evse.plugs?.size == 1) {
                plugList.last().isSelected = plugList.last().status == EvsePlugStatus.AVAILABLE
            }
        }

        plugAdapter.submitList(plugList)
        // Every row marked selected above goes through selectPlug. This sets selectedPlug and the
        // plug name and logs a connector click event.
        plugAdapter.currentList.forEach {
            if (it.isSelected) {
                selectPlug(it)
            }
        }

        operatorId = charger.evses.firstOrNull()?.operator?.id
        loadOperatorVouchers()

        // Reloads of the detail stop here, so the steps below run on the first qualifying bind
        // only.
        if (!firstLoad) {
            return
        }

        if (!args.isShowIonityPlugin) {
            return
        }
        firstLoad = false
        val operatorIdValue = charger.evses.firstOrNull()?.operator?.id ?: return

        // Only OperatorId.IONITY goes straight to the charging screen, with the operator id and
        // the station id.
        if (operatorIdValue == OperatorId.IONITY.id) {
            val stationId = chargePoint.stationID
            navigateTo(
                RechargePointFragmentDirections.actionFichaPuntoFragmentToChargingFragment(
                    operatorIdValue,
                    stationId,
                ),
            )
        }
    }

    /**
     * Navigates only when the current destination owns the action. Navigation's navigate throws if
     * it does not, which can happen after the screen has already moved on.
     */
    fun navigateTo(destination: NavDirections) {
        val navController = findNavController()
        if (navController.currentDestination?.getAction(destination.actionId) != null) {
            navController.navigate(destination)
        }
    }

    /**
     * Puts the charger's value in the field, or its label when the value is empty. Only a user
     * with an id triggers selectCharger by label and the loading indicator. The analytics event is
     * logged every time.
     */
    private fun onNearChargerItemClicked(
        item: NearChargerItem,
        keepFilter: Boolean,
    ) {
        binding.actvChargerId.setText(item.value.ifEmpty { item.label })
        binding.actvChargerId.hideKeyboard()

        // With keepFilter false, the dropdown's filter is reset so the full list shows again.
        if (!keepFilter) {
            nearChargerAdapter?.setFiltered(false)
        }

        if (user.id != null) {
            rechargePointViewModel.selectCharger(listOf(item.label))
            showLoading()
        }
        val events = EventModelFactory.create("recarga")
        events.evento = "clic cargador"
        events.identificador_elemento = "cargador elegido_${item.label}"
        setupEventAnalytics(events, buildScreenModel())
    }

    /**
     * Only CreditCardPaymentMethod items are handled. Any other ChargeItem returns before the
     * analytics event is logged.
     */
    fun selectPayMethod(
        item: ChargeItem,
        updateLabel: Boolean,
    ) {
        val cardItem = item as? CreditCardPaymentMethod ?: return
        val events = EventModelFactory.create("recarga")
        events.evento = "clic card"
        events.identificador_elemento = "Seleccionar tarjeta de pago"
        setupEventAnalytics(events, buildScreenModel())
        val payMethod = cardItem.payMethod
        // The card picked is the one the charge start carries (buildStartRemoteRequest).
        selectedPayMethod = payMethod

        // For paymentType 2, the card's alias is sent to validateMbway as a phone number. Any
        // other type hides the warning row.
        if (payMethod != null && payMethod.paymentType == 2) {
            val phoneNumber = payMethod.alias

            if (phoneNumber != null) {
                rechargePointViewModel.validateMbway(phoneNumber)
            }
        } else {
            binding.llWarningMbway.hideView()
        }

        // Only when updateLabel is true, a card whose country differs from the stored one turns on
        // the country warning. onActivityResult passes false, so it never warns there.
        if (updateLabel && payMethod?.country != Prefs.instance.country) {
            evteRoViewModel.showCountryWarning.value = true
        }
    }

    /**
     * Logs the connector click and sets selectedPlug and its name label. isPlugAvailable is true
     * only for AVAILABLE plugs.
     */
    fun selectPlug(plug: SelectPlugModelUi) {
        val events = EventModelFactory.create("recarga")
        events.evento = "clic conector"
        events.identificador_elemento = "elige el tipo de conector_${plug.name}"
        setupEventAnalytics(events, buildScreenModel())

        selectedPlug = plug
        binding.plugNameView.text = plug.name
        val payMethod = selectedPayMethod

        // Without a selected card, or with a card from another country, isPlugAvailable keeps
        // whatever value it had before.
        if (payMethod != null && payMethod.country == Prefs.instance.country) {
            when (plug.status) {
                EvsePlugStatus.AVAILABLE -> isPlugAvailable.value = true
                else -> isPlugAvailable.value = false
            }
        }
    }

    /**
     * Moves from the start flow to the charging screen for a started transaction. It saves the
     * pending charge first, so the charge can be resumed from the preferences.
     */
    fun startChargeSession(
        transactionId: String,
        isAlliance: Boolean,
    ) {
        hideLoading()

        // While the app is in the background the start is not navigated yet. The id is parked in
        // pendingTransactionId and onResume retries it, so navigation only runs with the UI in front.
        if ((activity.application as XmartApp).isInBackground) {
            pendingTransactionId = transactionId
            return
        }
        pendingTransactionId = null
        val user = this.user

        // A guest has no server-side session to rely on, so the transaction id and recharge type 2
        // are saved into the stored user.
        if (user.isInvitado) {
            user.setTransactionID(transactionId)
            user.setRechargeType(2)
            Prefs.instance.saveUser(user)
        }
        // With no plug or plug operator, it returns here, and the status receivers stay
        // registered.
        val plug = selectedPlug ?: return
        val operatorId = plug.operator?.id ?: return
        // The receivers are removed before navigating, so later status broadcasts no longer reach
        // this fragment.
        unregisterLocalReceiver(evseStatusListener)
        unregisterLocalReceiver(transactionStatusListener)
        unregisterLocalReceiver(voucherAllianceListener)
        val stationId = chargePoint.stationID ?: return
        Prefs.instance.savePendingCharge(
            PendingChargeData(transactionId, stationId, plug.chargePointType.toString(), plug.isPT),
        )

        // OperatorId.IONITY uses its own charging fragment, which takes no alliance flag.
        if (operatorId == OperatorId.IONITY.id) {
            navigateTo(
                RechargePointFragmentDirections
                    .actionFichaPuntoFragmentToIonityChargingFragment(transactionId, stationId)
                    .apply { chargeOperatorId = plug.chargePointType?.toString() },
            )
            return
        }
        Timber.d("FichaPuntoFragment cpt: ${plug.chargePointType}")
        // Every other operator gets the generic charging fragment with the transaction id and the
        // alliance flag.
        navigateTo(
            RechargePointFragmentDirections
                .actionFichaPuntoFragmentToChargingFragment(operatorId, stationId)
                .apply {
                    chargeOperatorId = plug.chargePointType?.toString()
                    this.transactionId = transactionId
                    alliance = isAlliance
                },
        )
    }

    /** The voucher confirmed in the operator's vouchers sheet is the one the charge start carries. */
    fun confirmVoucherToUseInTransaction(voucher: VoucherData) = RechargeStateHandler(this, 11)(voucher)

    /** Either button of the vouchers sheet: its close is tracked and the sheet dismissed. */
    fun rollBackCheckVoucher(sheet: VoucherBottomSheet) {
        RechargeStateHandler(this, 12)(sheet)
        sheet.dismiss()
    }

    /**
     * Unlike navigateTo, it navigates without checking that the current destination owns the
     * action.
     */
    fun navigateToPaymentMethods() {
        val navController = findNavController()
        val action = RechargePointFragmentDirections.actionFichaPuntoFragmentToPaymentMethodsFragment()
        navController.navigate(action)
    }

    /**
     * Handles status updates from transactionStatus and from the receivers. In Portugal, it first
     * closes the auth web view if it is showing. Any update then ends the payment wait.
     */
    fun onTransactionSocketEvent(
        message: TransactionSocketM,
        isAlliance: Boolean,
    ) {
        if (Prefs.instance.country == "PT") {
            val currentDestination = findNavController().currentDestination
            if (currentDestination?.label == "LoadSibsAuthWebViewFragment") {
                findNavController().popBackStack()
            }
        }

        if (rechargePointViewModel.isWaiting) {
            mbwayDialog?.dismiss()
            rechargePointViewModel.isWaiting = false
        }

        // Status 3 starts the session. Status 4 turns on the global loading flag and opens payment
        // methods 100 ms later. Statuses 7 and 8 turn loading on and show the indicator 100 ms
        // later. Status 10 opens the billing process with its header title. Any other status is
        // ignored.
        when (message.status) {
            3 -> {
                startChargeSession(message.id, isAlliance)
            }
            4 -> {
                AppComponent.get().setLoading(true)
                Handler().postDelayed({ navigateToPaymentMethods() }, 100L)
            }
            7 -> {
                AppComponent.get().setLoading(true)
                Handler(Looper.getMainLooper()).postDelayed({ showLoading() }, 100L)
            }
            8 -> {
                AppComponent.get().setLoading(true)
                Handler(Looper.getMainLooper()).postDelayed({ showLoading() }, 100L)
            }
            10 -> {
                val args = Bundle()
                AppComponent.get().setLoading(true)
                args.putString("header_title", getString(R.string.billing_process_section_title))
                findNavController().navigate(R.id.action_fichaPuntoFragment_to_fragment_billing_process, args, null)
            }
        }
    }

    /**
     * Re-sends the start after an extra confirmation step, with the location and plug it returned.
     * After buildStartRemoteRequest, it overwrites the session token, location, plug, confirmed
     * flag and productId 2. If no plug is selected, nothing is sent.
     */
    fun requestRemoteStart(
        locationId: String?,
        plug: String?,
    ) {
        val request = buildStartRemoteRequest() ?: return
        request.transaction.sessionToken = sessionToken
        request.transaction.locationId = locationId
        request.transaction.plug = plug
        request.transaction.confirmed = true
        request.transaction.productId = 2
        presenter.startRemoteCharge(request)
    }

    /**
     * Clears the parked transaction id so onResume will not retry it. Code "30001" shows the
     * empty-cards dialog, whose button opens payment methods. Code "30002" shows the error and
     * then payment methods. Any other code, or a null error, shows the message with the caller's
     * listener.
     */
    fun showRequestError(
        error: Error?,
        listener: () -> Unit,
    ) {
        pendingTransactionId = null
        val errorCode = error?.code
        if (errorCode == "30001") {
            MessageDialog(false).apply {
                title = getString(R.string.error_generic_title)
                description = getString(R.string.billing_charge_subtitle)
                animIdRes = R.raw.cards_empty
                message = getString(R.string.menu_item_tarjetas)
                clickListener = View.OnClickListener { navigateToPaymentMethods() }
            }.show(parentFragmentManager, "dialogdefaulterror")
        } else if (errorCode == "30002") {
            super.showError(error?.message) { navigateToPaymentMethods() }
        } else {
            super.showError(error?.message, listener)
        }
    }

    override fun onError(error: Error?) {
        showErrorCodes(error, AnalyticsNoOpAction.UNIT_ONE)
    }

    override fun getViewBinding(): RechargePointBinding {
        return RechargePointBinding.inflate(layoutInflater)
    }

    /**
     * Builds the screen. It must set activity and args before anything reads them, then picks the
     * nearby charger to load, registers the receivers and observers, and wires the clicks.
     */
    override fun init() {
        val userModel = user
        val window = requireActivity().window
        window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.gray)
        (requireActivity() as MActivity).setSecureScreen(false)
        activity = requireActivity() as AppCompatActivity
        args = navArgs<RechargePointFragmentArgs>().value
        val headerBinding = binding.header
        headerBinding.title.text = getString(R.string.home_find_point)
        headerBinding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        val stationRechargePoint =
            arguments?.getSerializable("serializable_data")
                as StationRechargePointM?
        collectState(this, evteRoViewModel, ::onStateChanged)
        collectEvents(this, evteRoViewModel, ::onEventFired)
        evteRoViewModel.paymentMethods.observe(this) {
            hideLoading()
        }
        // Keeps stations with distance up to 200, nearest first, and turns each evse of each
        // station into one item, with missing ids as empty strings. distinct() removes duplicates
        // within a station only. For example, stations at 150 and 50 with one and two evses give
        // three items, the two from 50 first.
        val nearChargers =
            ArrayList(
                AppComponent
                    .get()
                    .stations
                    .filter { station: StationRechargePointM -> station.distance <= 200 }
                    .sortedBy { station: StationRechargePointM -> station.distance }
                    .flatMap { station: StationRechargePointM ->
                        val items = ArrayList<NearChargerItem>()
                        station.chargers1?.forEach { charger ->
                            charger.evses?.forEach { evse ->
                                items.add(
                                    NearChargerItem(
                                        evse.externalId ?: "",
                                        evse.id ?: "",
                                        evse.chargerId ?: "",
                                    ),
                                )
                            }
                        }
                        items.distinct()
                    },
            )

        // Exactly one nearby charger is shown as a fixed title with the input hidden, and no
        // adapter is built. Zero chargers still get an adapter, with an empty list.
        if (nearChargers.size == 1) {
            binding.chargerTitle.apply {
                text = nearChargers.first().value
                showView()
            }
            binding.chargerTextInput.makeInvisible()
        } else {
            nearChargerAdapter =
                ChargerAdapter(
                    requireContext(),
                    layoutInflater,
                    nearChargers,
                    { onNearChargerItemClicked(it, false) },
                )
            // onNearChargerItemClicked returns Unit, so the chain is non-null exactly when a
            // chargerId from the args matched a nearby charger's value. Without a match, the first
            // charger is selected and the current filter is kept, unless the screen was opened with
            // a charger that is not near (another point's code from the QR reader): that one is shown.
            val selectedByArgs =
                args.chargePointDetail != null &&
                    args.chargerId?.let { chargerId ->
                        nearChargers
                            .firstOrNull { it.value == chargerId }
                            ?.let { onNearChargerItemClicked(it, false) }
                    } != null

            if (!selectedByArgs) {
                val opened = args.chargePointDetail
                // For example, if the screen was opened with chargerId "X" and three nearby
                // chargers, none with value "X", the field shows "X" and the opened detail is
                // bound directly.
                if (opened != null && !args.chargerId.isNullOrEmpty() && nearChargers.size > 1) {
                    binding.actvChargerId.setText(args.chargerId)
                    onChargePointLoaded(opened)
                } else nearChargers.firstOrNull()?.let { onNearChargerItemClicked(it, true) }
            }
        }

        nearChargerAdapter?.let { adapter ->
            binding.actvChargerId.setAdapter(adapter)
        }
        binding.actvChargerId.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.actvChargerId.showDropDown()
            }
        }
        // A threshold of 0 lets the dropdown open on focus even when the field is empty.
        binding.actvChargerId.threshold = 0

        if (nearChargers.size > 1) {
            // When a station came in the arguments and there is a nearby charger, the first one is
            // selected again with its filter reset. The call returns Unit, so the chain is
            // non-null whenever such a charger exists.
            val selectedFromStation =
                stationRechargePoint != null &&
                    nearChargers.firstOrNull()?.let { onNearChargerItemClicked(it, false) } != null

            if (!selectedFromStation) {
                val chargePointDetail = args.chargePointDetail
                // Without a station argument, the opened detail becomes chargePoint, its station
                // name is stored, and the title shows its first charger's name.
                if (chargePointDetail != null) {
                    chargePoint = chargePointDetail
                    pref.putString("station_Name", chargePointDetail.stationName.toString())
                    binding.chargerTitle.text = chargePoint.chargers?.first()?.name
                }
            }
        } else {
            // For zero or one nearby charger, the single one is loaded directly. With an empty
            // list nothing is requested. A charger the screen was opened with that is not near (a
            // code typed or scanned in the QR reader, another point's) is the one shown instead.
            val opened = args.chargePointDetail
            if (opened != null && !args.chargerId.isNullOrEmpty() && nearChargers.none { it.value == args.chargerId }) {
                chargePoint = opened
                binding.chargerTitle.text = args.chargerId
                onChargePointLoaded(opened)
            } else nearChargers.firstOrNull()?.let {
                // Requests the single charger by label directly, without the analytics event or
                // loading indicator that onNearChargerItemClicked adds.
                rechargePointViewModel.selectCharger(listOf(it.label))
            }
        }
        // These action names must match the ones broadcast for transaction status, evse status and
        // voucher alliance updates. Each init registers the receivers again.
        registerLocalReceiver(transactionStatusListener, "transation_status_reponse")
        registerLocalReceiver(evseStatusListener, "charge_evse_status_reponse")
        registerLocalReceiver(voucherAllianceListener, "transation_voucher_alliance")

        // Guests see the billing row instead of the pay-method row. Other users get their loyalty
        // balance as "(" + balance + " " + points text + ")", the euro amount, and a pay-method
        // load.
        if (userModel.isInvitado) {
            binding.llMetodoPago.hideView()
            binding.llFacturacion.showView()
        } else {
            val loyaltyPoints = AppComponent.get().loyalty
            binding.totalView.text =
                SpannableStringBuilder().apply {
                    append("(")
                    append(formatTwoDecimals(loyaltyPoints.totalBalance))
                    append(" ")
                    append(getString(R.string.points))
                    append(")")
                }
            binding.amountView.text =
                getString(R.string.euro).format(formatTwoDecimals(loyaltyPoints.amount))
            val userId = userModel.id

            if (userId != null) {
                evteRoViewModel.loadPayMethods(userId, Prefs.instance.country)
            }
        }
        // The start answer goes to onTransactionStarted. Status updates go to
        // onTransactionSocketEvent as non-alliance.
        rechargePointViewModel.transactionStart.observe(viewLifecycleOwner) {
            onTransactionStarted(it)
        }
        rechargePointViewModel.transactionStatus.observe(viewLifecycleOwner) {
            onTransactionSocketEvent(it, false)
        }
        // The charge start's answer (its status opens the status socket or the next step) and its failure.
        rechargePointViewModel.transactionState.observe(viewLifecycleOwner, FunctionObserver(22, RechargeStateHandler(this, 4)))
        rechargePointViewModel.errorState.observe(viewLifecycleOwner, FunctionObserver(22, RechargeStateHandler(this, 5)))
        // The payment method picker's selection (RechargePaymentMethodFragmentView).
        rechargePointViewModel.selectedPaymentMethod.observe(viewLifecycleOwner, FunctionObserver(22, RechargeStateHandler(this, 0)))
        // A null value leaves withCoupons unchanged; otherwise it is true when the charger has at
        // least one voucher.
        rechargePointViewModel.chargerVouchers.observe(viewLifecycleOwner) {
            hideLoading()
            if (it != null) {
                withCoupons = it.vouchers.isNotEmpty()
            }
        }
        // Only a non-null token replaces the stored one, so an earlier token survives an empty
        // update.
        rechargePointViewModel.sessionData.observe(viewLifecycleOwner) {
            it?.sessionToken?.let { token -> sessionToken = token }
        }
        rechargePointViewModel.paymentRequired.observe(viewLifecycleOwner) {
            if (it) {
                navigateToPaymentMethods()
            }
        }
        // The list is copied into a new ArrayList before it is handed to the vouchers row.
        vouchersViewModel.vouchers.observe(viewLifecycleOwner) {
            hideLoading()
            if (it != null) {
                vouchers = ArrayList(it)
                // The operator's vouchers row: shown when there are any, its tap opens their sheet.
                RechargeStateHandler(this, 6)(vouchers)
            }
        }
        vouchersViewModel.error.observe(viewLifecycleOwner) {
            hideLoading()
            if (it != null) {
                showError(it.message) {}
            }
        }
        rechargePointViewModel.chargePointDetail.observe(viewLifecycleOwner, FunctionObserver(22, RechargeStateHandler(this, 1)))
        rechargePointViewModel.errorLiveData.observe(viewLifecycleOwner) {
            hideLoading()
            if (it != null) {
                showRequestError(it) {}
            }
        }
        rechargePointViewModel.points.observe(viewLifecycleOwner) {
            hideLoading()
        }
        // The button opens payment methods, but it starts out non-clickable until
        // bindChargePointDetail enables it.
        binding.favoriteButton.setOnClickListener { navigateToPaymentMethods() }
        binding.favoriteButton.isClickable = false
        binding.usePointsSwitch.setOnToggledListener(
            PaymentMethodAddedListener(this),
        )
        binding.composeView.setContent { RechargeResultHandler(this, 0)() }
        binding.llFacturacion.setOnClickListener { navigateToPaymentMethods() }
        binding.llCardEmpty.setOnClickListener { navigateToPaymentMethods() }
        binding.infoButton.setOnClickListener {
        }
        binding.bottomComposeView.setContent { ScreenComposeLambda(23, this, binding)() }
        binding.actvChargerId.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            },
        )
        binding.infoButton.setOnClickListener {
        }
        binding.selectPaymentLayout.setOnClickListener { navigateToPaymentMethods() }
    }

    /**
     * Every state change ends the loading indicator before it is dispatched.
     */
    private fun onStateChanged(state: EvteRoState) {
        hideLoading()
        // The loaded pay methods: the favourite or first usable card is picked.
        FragmentEventDispatcher(1, this, RechargePointFragment::class.java, "onStateChanged", "onStateChanged(Levtero/EvteRoState;)V", 0, 18)(state)
    }

    /**
     * Every one-off event also ends the loading indicator before it is dispatched.
     */
    private fun onEventFired(event: EvteRoEvent) {
        hideLoading()
        FragmentEventDispatcher(1, this, RechargePointFragment::class.java, "onEventFired", "onEventFired(Levtero/EvteRoEvent;)V", 0, 19)(event)
    }

    /**
     * A null detail is ignored, so the previous binding stays on screen.
     */
    override fun onChargePointLoaded(model: ChargePointDetailModel?) {
        if (model == null) {
            return
        }
        bindChargePointDetail(model)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request 6454 stores a billing profile. Request 6934 adopts a newly added card. Request
        // 6936 reloads the pay methods whatever the result code. Request 6986 re-sends the start
        // only on RESULT_OK.
        when (requestCode) {
            6454 -> {
                // The billing profile is stored only on success and is
                // marked as invited.
                if (resultCode == Activity.RESULT_OK) {
                    val profile = data?.getSerializableExtra("serializable_data") as PerfilPagoM?
                    billingProfile = profile

                    if (profile != null) {
                        profile.isInvited = true
                        binding.textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                        binding.textView.setText(R.string.done)
                    }
                }
            }
            6934 -> {
                val payMethod =
                    data?.getSerializableExtra(
                        "serializable_data",
                    ) as PayMethod?

                if (payMethod != null) {
                    binding.fragmentPellaRiaMethod.showView()
                    binding.llCardEmpty.hideView()
                    selectedPayMethod = payMethod
                    // The card is wrapped as a CreditCardPaymentMethod so selectPayMethod's card
                    // branch runs. Passing false skips the country warning. The card is then added
                    // to payMethods.
                    selectPayMethod(CreditCardPaymentMethod(selectedPayMethod), false)
                    payMethods.add(payMethod)
                }
            }
            6936 -> {
                val id = user.id

                if (id != null) {
                    evteRoViewModel.loadPayMethods(id, Prefs.instance.country)
                }
            }
            6986 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val locationId = data?.getStringExtra("serializable_data")
                    val plug = data?.getStringExtra("serializable_data_extra")
                    requestRemoteStart(locationId, plug)
                }
            }
        }
    }

    /**
     * Removes the receivers again in case startChargeSession never reached its own unregister
     * step.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterLocalReceiver(evseStatusListener)
        unregisterLocalReceiver(transactionStatusListener)
        unregisterLocalReceiver(voucherAllianceListener)
    }

    override fun onResume() {
        super.onResume()
        val transactionId = pendingTransactionId

        // Only the id was parked, so the retry is always sent as non-alliance.
        if (transactionId != null) {
            startChargeSession(transactionId, false)
        }
    }

    /**
     * Assembles the start from the current selections: user and card token, the voucher if one was
     * confirmed, the selected evse and plug, transaction defaults, points and billing profile. It
     * returns null when no plug is selected.
     */
    fun buildStartRemoteRequest(): StartRemoteRequest? {
        if (selectedPlug == null) {
            return null
        }
        val request = StartRemoteRequest()
        request.user = User()
        request.user.setId(user.id)
        request.user.setIdCpo(selectedPlug?.operator?.id)
        request.user.setIdEmsp(user.idEmsp)
        request.user.setPayMethod(com.welnevo.xmartplace.api.requestmodels.cards.PayMethod())
        request.user.payMethod?.setToken(selectedPayMethod?.token)
        request.user.setCrmId(user.crmId)
        voucherData?.let {
            request.user.setVoucher(VoucherStartCharge(it.id))
        }
        request.evseID = EvseStartTranM()
        request.evseID?.setId(selectedPlug?.evseId)
        request.evseID?.setStationId(chargePoint.stationID)
        request.evseID?.setPlug(selectedPlug?.type)
        request.evseID?.setLocationId(selectedPlug?.locationId)
        request.evseID?.setChargeOperatorId(selectedPlug?.chargePointType)
        request.evseID?.setProductID(selectedPlug?.identifier)
        request.transaction.index = DEFAULT_INDEX
        request.transaction.setDefaults()
        // The transaction's usePoints is true whenever the points LiveData holds any value. The
        // loyalty part below follows the switch instead.
        request.transaction.usePoints = rechargePointViewModel.points.value != null
        // The country is "PT" only when the plug's isPT is true; a false or missing flag gives
        // "ES".
        request.transaction.setCountry(if (selectedPlug?.isPT == true) "PT" else "ES")
        val loyalty = LoyaltyStartM()
        request.loyalty = loyalty
        loyalty.setUsePoints(binding.usePointsSwitch.isOn)
        request.ingenicoCustomer = (requireActivity() as MActivity).buildIngenicoCustomer()
        billingProfile?.let {
            request.user.billingInfo = it
        }
        return request
    }
}
