/*
 * Drives the charge point screen where the user picks a charger, plug, payment method and voucher,
 * then starts a remote charge. init builds a charger list from cached nearby stations, wires view
 * model observers and socket listeners, and requests charge point detail. The detail observer
 * stores chargePoint and fills the plug list, whose clicks set selectedPlug.
 * buildStartRemoteRequest combines the selections into one request for RemoteStartPresenter.
 * Socket and view model transaction events all go through handleTransactionSocketEvent, and a
 * completion that arrives while the app is in the background waits in pendingTransactionId until
 * onResume.
 */
package com.welnevo.xmartplace.ui.screen.fichapunto

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.AppProvider
import base.BaseView
import app.chargers.ui.ChargerAdapter
import chargermodel.ChargerItem
import chargepoint.ChargePointDetailPresenter
import chargepoint.ChargePointDetailView
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.conector.SelectPlugModelUi
import com.welnevo.xmartplace.api.models.evse.EvseStartTranM
import com.welnevo.xmartplace.api.models.fueling.LoyaltyStartM
import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM
import com.welnevo.xmartplace.api.models.stations.ChargePointDetailModel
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
import com.welnevo.xmartplace.ui.customs_views.dialogs.WaitingMbwayDialog
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.fichashared.RechargePointViewModel
import com.welnevo.xmartplace.ui.screen.voucher.VouchersViewModel
import databinding.FragmentFichaPuntoBinding
import dialogs.CustomDialog
import dialogs.VoucherSelectorDialog
import app.dialog.normalizeWhitespace as capitalizeWords
import extensions.formatAmount
import app.dialog.formatDecimal
import app.dialog.hideView
import app.dialog.hideKeyboard
import app.dialog.makeInvisible
import extensions.plugTypeName
import extensions.roundPrice
import app.dialog.showView
import formatting.DateUtils
import io.socket.emitter.Emitter
import writer.AppPreferences
import remotestart.RemoteStartPresenter
import remotestart.RemoteStartView
import screen.RechargeScreenView
import timber.log.Timber
import utils.addSocketListener
import utils.formatChargerId
import utils.removeSocketListener
import java.text.DecimalFormat

/**
 * Implements several view interfaces so the presenters built with this can call back into it. The
 * lateinit fields args, activity and plugAdapter are set in init and showChargePointDetail, and
 * chargePoint is set by the detail observer or by init's fallback branch. Reading one of them
 * earlier throws UninitializedPropertyAccessException, so init must run before anything else.
 */
class FichaPuntoFragment : BaseBindingFragment<FragmentFichaPuntoBinding>(), RemoteStartView, BaseView,
    ChargePointDetailView, RechargeScreenView {
    /**
     * When set, its code is attached to the start request as a VoucherStartCharge.
     */
    private var voucher: VoucherData? = null
    /**
     * Taken from the first evse of the first charger in showChargePointDetail; loadVouchers makes
     * no request while it is null.
     */
    private var operatorId: String? = null
    /**
     * Kept so onTransactionCompleted can reach the XmartApp application and read its
     * isInBackground flag.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * Created on first need and then reused; it is dismissed when a socket status arrives while
     * rechargeViewModel.mbwayDialogShown is true.
     */
    private var waitingMbwayDialog: WaitingMbwayDialog? = null
    private lateinit var args: FichaPuntoFragmentArgs
    private lateinit var chargePoint: ChargePointDetailModel
    /**
     * Set to true by a vouchers response and to false by a vouchers error; it only chooses which
     * screen path getScreenModel reports to analytics.
     */
    private var hasCoupons = false
    /**
     * Set by a plug click in PlugAdapter. While it is null, buildStartRemoteRequest returns null
     * and onPayMethodSelected does not enable the continue button.
     */
    private var selectedPlug: SelectPlugModelUi? = null
    private var selectedPayMethod: PayMethod? = null
    private lateinit var plugAdapter: PlugAdapter
    /**
     * Filled from an activity result carrying a PerfilPagoM; when present it is copied into the
     * request's user as billingInfo.
     */
    private var billingInfo: PerfilPagoM? = null
    /**
     * Holds a completed transaction id while the app is in the background. onResume replays it,
     * and handleErrorResponse clears it.
     */
    private var pendingTransactionId: String? = null
    private var chargerAdapter: ChargerAdapter? = null

    /**
     * The mbwayDialogShown flag lives here rather than in the fragment, so it survives
     * configuration changes and the waiting dialog is not shown a second time.
     */
    val rechargeViewModel: RechargePointViewModel by viewModels()
    private val preferences: AppPreferences = AppPreferences.instance
    /**
     * Read once when the fragment is constructed; changes made in onTransactionCompleted are
     * persisted through saveUser.
     */
    private val user: UserM = preferences.user
    private val stationHelper = RemoteStartPresenter(this)
    private val chargePointPresenter = ChargePointDetailPresenter(this)
    /**
     * Pay methods returned by the payment result branch accumulate here and are handed to
     * VoucherSelectorDialog.
     */
    private var selectedMethods: ArrayList<PayMethod> = arrayListOf()
    private val userId = ""
    private val chargerList = ArrayList<Any>()
    private val vouchersViewModel: VouchersViewModel by viewModels()
    /**
     * Cleared the first time the navigateToCharge redirect is considered, so later detail loads,
     * such as after picking another charger, do not redirect again.
     */
    private var isFirstLoad = true

    /**
     * Socket callbacks arrive off the main thread, so the work is posted to the main looper
     * because it touches views and navigation. A first payload that is not a TransactionSocketM is
     * ignored.
     */
    private val transactionStatusListener = Emitter.Listener { data ->
        val status = data.firstOrNull() as? TransactionSocketM ?: return@Listener
        Handler(Looper.getMainLooper()).post {
            handleTransactionSocketEvent(status, false)
        }
    }
    /**
     * Ignores its payload; any evse status event only hides the loading indicator.
     */
    private val evseStatusListener = Emitter.Listener {
        Handler(Looper.getMainLooper()).post {
            hideLoading()
        }
    }
    /**
     * Same as transactionStatusListener but passes isAlliance = true, which ends up as the
     * alliance argument to the charge screen.
     */
    private val allianceVoucherListener = Emitter.Listener { data ->
        val status = data.firstOrNull() as? TransactionSocketM ?: return@Listener
        Handler(Looper.getMainLooper()).post {
            handleTransactionSocketEvent(status, true)
        }
    }

    /**
     * Read once from the AppProvider config when the companion is first touched; minChargeLimit is
     * sent as the request's minimum amount.
     */
    companion object {
        val minChargeLimit = AppProvider.getInstance().config.getMinChargeLimit()
        val maxChargeLimit = AppProvider.getInstance().config.getMaxChargeLimit()
    }

    /**
     * A pay method with a redirect URL sends the user to the SIBS auth web view, with the URL
     * marked as not Base64. Otherwise, for pay method type 2, the MB WAY waiting dialog is shown,
     * but only if the view model flag says it has not been shown yet.
     */
    fun onTransactionStarted(transaction: TransactionStartM) {
        setFragmentResultListener("6986") { _, _ ->
        }
        transaction.getPayMethod()?.getRedirectUrl()?.let { url ->
            val action = FichaPuntoFragmentDirections
                .actionFichaPuntoFragmentToLoadSibsAuthWebViewFragment(url)
                .setIsBase64(false)
            findNavController().navigate(action)
        } ?: run {
            if (selectedPayMethod?.getType() == 2 && !rechargeViewModel.mbwayDialogShown) {
                if (waitingMbwayDialog == null) {
                    waitingMbwayDialog = WaitingMbwayDialog(getString(R.string.label_recharge))
                }
                waitingMbwayDialog?.show(parentFragmentManager, null)
                rechargeViewModel.mbwayDialogShown = true
            }
        }
    }

    /**
     * Returns null when no plug is chosen; otherwise it fills user, evse, params, loyalty and
     * device data from the current selections. It is called from startRemoteCharge, which then
     * adds the QR and remote fields.
     */
    fun buildStartRemoteRequest(): StartRemoteRequest? {
        if (selectedPlug == null) return null
        val request = StartRemoteRequest()
        request.setUser(User())
        request.getUser().setUserId(user.getId())
        request.getUser().setOperatorId(selectedPlug?.getOperator()?.getId())
        request.getUser().setCustomerCode(user.getCustomerCode())
        request.getUser().setPayMethod(com.welnevo.xmartplace.api.requestmodels.cards.PayMethod())
        request.getUser().getPayMethod()?.setToken(selectedPayMethod?.getToken())
        voucher?.let {
            request.getUser().setVoucher(VoucherStartCharge(it.getCode()))
        }
        request.setEvse(EvseStartTranM())
        request.getEvse()?.setEvseId(selectedPlug?.getEvseId())
        request.getEvse()?.setChargePointId(chargePoint.getChargePointId())
        request.getEvse()?.setConnectorId(selectedPlug?.getConnectorId())
        request.getEvse()?.setPlugId(selectedPlug?.getPlugId())
        request.getEvse()?.setChargePointType(selectedPlug?.getChargePointType())
        request.getEvse()?.setProductId(selectedPlug?.getProductId())
        request.getParams().setMinAmount(minChargeLimit)
        request.getParams().initDefaults()
        // A plug that reports isPortugal gives "PT"; any other plug gives "ES".
        request.getParams().setCountry(selectedPlug?.let { if (it.isPortugal()) "PT" else "ES" } ?: "ES")
        request.loyalty = LoyaltyStartM().apply {
            // The loyalty flag is read from the switch at the moment the request is built, not
            // when it is toggled.
            setUsePoints(binding.swUsarPuntos.isOn)
        }
        // The host activity must be an MActivity, or this cast throws ClassCastException.
        request.setDevice((requireActivity() as MActivity).getDeviceInfo())
        billingInfo?.let { request.getUser().billingInfo = it }
        return request
    }

    /**
     * Does nothing when the user has no id. The result arrives through the loyaltyPoints observer,
     * which only hides the loading indicator.
     */
    fun loadLoyaltyPoints() {
        val id = user.getId() ?: return
        val country = AppPreferences.instance.getCountry()
        rechargeViewModel.getLoyaltyPoints(id, country)
    }

    /**
     * Analytics screen description for the balance verification step, tagged with the stored
     * station name.
     */
    fun getBalanceScreenModel(): ScreenModel {
        return ScreenModel(
            "si",
            "gow/recarga_electrica/caracteristicas_de_la_recarga/verificamos_que_tengas_saldo",
            "fragment",
            "recarga electrica - caracteristicas de la recarga - verificamos que tengas saldo",
            "recarga electrica",
            "caracteristicas de la recarga",
            "verificamos que tengas saldo",
            preferences.getStationName(),
        )
    }

    /**
     * Only the path, the unified path and the last subcategory depend on hasCoupons. Until a
     * vouchers response sets that flag, every event reports the "sin cupones" variant.
     */
    fun getScreenModel(): ScreenModel {
        val virtualPath: String
        val unificatedVirtualPath: String
        val screenSubCategoryEnd: String

        // Determine values based on hasCoupons
        if (hasCoupons) {
            virtualPath =
                "gow/recarga_electrica/caracteristicas_de_la_recarga/con_cupones"
            unificatedVirtualPath =
                "recarga electrica - caracteristicas de la recarga - con cupones"
            screenSubCategoryEnd = "con cupones"
        } else {
            virtualPath =
                "gow/recarga_electrica/caracteristicas_de_la_recarga/sin_cupones"
            unificatedVirtualPath =
                "recarga electrica - caracteristicas de la recarga - sin cupones"
            screenSubCategoryEnd = "sin cupones"
        }

        return ScreenModel(
            "si",
            virtualPath,
            "fragment",
            unificatedVirtualPath,
            "recarga electrica",
            "caracteristicas de la recarga",
            screenSubCategoryEnd,
            preferences.getStationName()
        )
    }

    /**
     * Fills the header fields from the model, rebuilds the plug list from the first charger's
     * evses, starts loading vouchers for its operator and may redirect straight to the charge
     * screen. It runs again each time a new detail arrives.
     */
    fun showChargePointDetail(chargePoint: ChargePointDetailModel) {
        Timber.d("showChargePointDetail: $chargePoint")
        with(binding) {
            tvPuntoName.text = chargePoint.getName()?.capitalizeWords()

            tvPuntoDireccion.text = chargePoint.getAddress()?.capitalizeWords()
            llUsePoints.visibility = if (chargePoint.hasLoyalty()) View.VISIBLE else View.GONE
            // Example: a rating of 450 becomes 4 through integer division, dropping the half,
            // while a rating of 4 is shown as 4.
            chargePoint.getRating()?.toLong()?.let { aLong ->
                // Values of 100 and above come scaled by a factor of 100
                val value = if (aLong >= 100L) {
                    aLong / 100
                } else {
                    aLong
                }
                tvValoracion.text = DateUtils.formatNumber(value)
            }

            tvHorario.text = chargePoint.getSchedule(requireContext())
            if (chargePoint.isFavourite() == true) ivFav.setImageResource(R.drawable.ic_favourite_circle_full)
            ivFav.isClickable = true

            // A new adapter is built on each detail load; the click callback only stores the plug,
            // and enabling continue happens in onPayMethodSelected.
            plugAdapter = PlugAdapter { plug ->
                selectedPlug = plug
            }
            rvPlugs.adapter = plugAdapter
            val chargers = chargePoint.getChargers()
            if (chargers != null) {
                // Only the first charger is used; the plugs of the other chargers are not listed.
                val chargerModelItem = chargers.first()
                if (chargerModelItem != null) {
                    val context = requireContext()
                    val operatorName = chargePoint.getOperatorName()
                    val stationId = chargePoint.getStationId()
                    // The charge point's own country wins, with the app's stored country as
                    // fallback; "PT" marks each plug as Portuguese.
                    val country = chargePoint.getCountry() ?: AppPreferences.instance.getCountry()
                    val plugDetailModels = ArrayList<SelectPlugModelUi>()
                    for (item in chargerModelItem.getEvses()) {
                        // Each plug of each evse becomes one row, and the evse reference is copied
                        // onto the plug first. The price label has the form "<price>
                        // <currency>/<unit>" only when price, currency and price type are all
                        // present, and is empty otherwise.
                        item.getPlugs()?.forEach {
                            it.setEvseReference(item.getReference())
                            val product = it.getProduct()
                            plugDetailModels.add(
                                SelectPlugModelUi(
                                    product?.getId(), operatorName,
                                    stationId, it.getType(),
                                    plugTypeName(context, it.getType()),
                                    if (product?.getPrice() != null && product.getCurrency() != null
                                        && product.getPriceType() != null) "${
                                        product.getPrice().toDouble().roundPrice().formatDecimal()
                                    } ${product.getCurrency()}/${product.getUnit()}"
                                    else "",
                                    it.getStatus(), item.getId(), item.getOperator(), country == "PT"
                                )
                            )
                        }
                    }
                    plugAdapter.submitList(plugDetailModels)

                    // operatorId is set before loadVouchers because loadVouchers reads it and
                    // skips the request when it is null.
                    operatorId = chargerModelItem.getEvses().firstOrNull()?.getOperator()?.getId()
                    loadVouchers()
                    // The redirect happens only on a first load with navigateToCharge set and an
                    // IONITY first operator. isFirstLoad is cleared even when the operator is not
                    // IONITY.
                    if (isFirstLoad) {
                        if (args.navigateToCharge) {
                            isFirstLoad = false
                            val firstOperatorId = chargerModelItem.getEvses().firstOrNull()?.getOperator()?.getId()
                            if (firstOperatorId != null && firstOperatorId == OperatorId.IONITY.getId()) {
                                val directions =
                                    FichaPuntoFragmentDirections.actionFichaPuntoFragmentToChargeFragment(
                                        firstOperatorId,
                                        chargePoint.getChargePointId()
                                    )
                                navigateIfPossible(directions)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * NavController.navigate throws IllegalArgumentException when the current destination has no
     * such action, for example after a duplicate event has already navigated away. Checking first
     * avoids that: it returns Unit when it navigated and null when it skipped.
     */
    fun navigateIfPossible(destination: NavDirections): Unit? {
        val navController = findNavController()
        return if (navController.currentDestination?.getAction(destination.actionId) != null) {
            navController.navigate(destination)
        } else {
            null
        }
    }

    /**
     * The loading indicator shown here is hidden by either the vouchers or the vouchersError
     * observer.
     */
    fun loadVouchers() {
        val id = operatorId
        if (id != null) {
            showLoading()
            vouchersViewModel.getVouchers(id)
        } else {
            Timber.d("No operator to load vouchers for")
        }
    }

    /**
     * Puts the charger id in the field and hides the keyboard. When isInit is false it also closes
     * the adapter's dropdown. Detail is fetched only for a user with an id, and the analytics
     * label carries the raw id, for example "cargador elegido_ABC".
     */
    fun selectCharger(
        item: ChargerItem,
        isInit: Boolean
    ) {
        with(binding) {
            actvChargerId.setText(item.chargerId)
            actvChargerId.hideKeyboard()
            if (!isInit) {
                chargerAdapter?.setOpen(false)
            }
        }
        val chargerId = item.chargerId
        if (user.getId() != null) {
            rechargeViewModel.getChargePoint(formatChargerId(chargerId))
            showLoading()
        }
        // Log the event
        val event = EventModel(eventCategory = "recarga")
        event.setEventAction("clic cargador")
        event.setEventLabel("cargador elegido_$chargerId")
        setupEventAnalytics(event, getScreenModel())
    }

    /**
     * A null method is ignored. Type 2 methods with a phone are sent for MB WAY validation, and
     * any other type hides the MB WAY warning. Continue is enabled only when a plug is selected
     * and the card's country equals the app country; nothing here disables it again. For alliance
     * selections, a country mismatch sends the user to payment methods.
     */
    fun onPayMethodSelected(method: PayMethod?, isAlliance: Boolean) {
        method?.let { payMethod ->
            val event = EventModel(eventCategory = "recarga")
            event.setEventAction("clic card")
            event.setEventLabel("Seleccionar tarjeta de pago")
            setupEventAnalytics(event, getScreenModel())

            if (payMethod.getType() == 2) {
                payMethod.getPhone()?.let {
                    rechargeViewModel.validateMbwayPhone(it)
                }
            } else {
                binding.llWarningMbway.hideView()
            }

            with(binding) {
                cardSelectedView.setCard(payMethod)

                if (selectedPlug != null && payMethod.getCountry() == AppPreferences.instance.getCountry()) {
                    btnContinuar.isEnabled = true
                }
            }

            if (isAlliance && payMethod.getCountry() != AppPreferences.instance.getCountry()) {
                navigateToPaymentMethods()
            }
        }
    }

    fun navigateToPaymentMethods() {
        findNavController().navigate(FichaPuntoFragmentDirections.actionFichaPuntoFragmentToPaymentMethodsFragment())
    }

    /**
     * The background check comes first so that no navigation is attempted while the app is in the
     * background; the id is kept and onResume calls this again. Invoiced users get the transaction
     * id and state 2 saved on their stored profile. Nothing after that happens when there is no
     * selected plug or operator id.
     */
    fun onTransactionCompleted(transactionId: String, isAllianceCharger: Boolean) {
        hideLoading()

        if ((activity.application as XmartApp).isInBackground) {
            pendingTransactionId = transactionId
            return
        }

        pendingTransactionId = null

        if (user.isInvoiced()) {
            user.setPendingTransaction(transactionId)
            user.setTransactionState(2)
            AppPreferences.instance.saveUser(user)
        }

        selectedPlug?.let { evse ->
            evse.getOperator()?.getId()?.let { operatorId ->
                removeSocketListener(evseStatusListener)
                removeSocketListener(transactionStatusListener)
                removeSocketListener(allianceVoucherListener)

                // Returns before the pending charge is saved when the charge point has no id.
                val chargePointId = chargePoint.getChargePointId() ?: return
                AppPreferences.instance.savePendingCharge(
                    PendingChargeData(
                        transactionId, chargePointId, evse.getChargePointType().toString(), evse.isPortugal()
                    )
                )
                // An IONITY operator goes to the IONITY charge screen; any other operator goes to
                // the generic charge screen, which also receives the transaction id and the
                // alliance flag.
                if (operatorId == OperatorId.IONITY.getId()) {
                    val action = FichaPuntoFragmentDirections
                        .actionFichaPuntoFragmentToIonityChargeFragment(transactionId, chargePointId)
                        .setChargeOperatorId(evse.getChargePointType()?.toString())
                    navigateIfPossible(action)
                } else {
                    Timber.d("FichaPuntoFragment cpt: ${evse.getChargePointType()}")
                    val action = FichaPuntoFragmentDirections
                        .actionFichaPuntoFragmentToChargeFragment(operatorId, chargePointId)
                        .setChargeOperatorId(evse.getChargePointType()?.toString())
                        .setTransactionId(transactionId)
                        .setAlliance(isAllianceCharger)
                    navigateIfPossible(action)
                }
            }
        }
    }

    /**
     * Called on the main thread from the socket posts and the transactionStatus observer. Every
     * status first pops the SIBS web view when the country is "PT" and that view is on top, and
     * dismisses the MB WAY dialog if it is showing. Only statuses 3, 4, 7, 8 and 10 trigger
     * further action.
     */
    fun handleTransactionSocketEvent(transactionStatus: TransactionSocketM, isAlliance: Boolean) {
        if (AppPreferences.instance.getCountry() == "PT") {
            if (findNavController().currentDestination?.label == "LoadSibsAuthWebViewFragment") {
                findNavController().popBackStack()
            }
        }

        if (rechargeViewModel.mbwayDialogShown) {
            waitingMbwayDialog?.dismiss()
            rechargeViewModel.mbwayDialogShown = false
        }
        when (transactionStatus.getStatus()) {
            3 -> {
                onTransactionCompleted(transactionStatus.id, isAlliance)
            }
            4 -> {
                AppProvider.getInstance().setTransactionActive(true)
                // Statuses 4, 7 and 8 flag a transaction as active in AppProvider and open payment
                // methods after a 100 ms delay.
                Handler().postDelayed({
                    navigateToPaymentMethods()
                }, 100)
            }
            7 -> {
                AppProvider.getInstance().setTransactionActive(true)
                Handler(Looper.getMainLooper()).postDelayed({
                    navigateToPaymentMethods()
                }, 100)
            }
            8 -> {
                AppProvider.getInstance().setTransactionActive(true)
                Handler(Looper.getMainLooper()).postDelayed({
                    navigateToPaymentMethods()
                }, 100)
            }
            // Opens the 3DS error screen with the station navigation title as its header.
            10 -> {
                val headerTitle = Bundle()

                AppProvider.getInstance().setTransactionActive(true)
                headerTitle.putString("header_title", getString(R.string.label_station_navigation_title))
                findNavController()
                    .navigate(R.id.action_fichaPuntoFragment_to_threeDSErrorFragment, headerTitle, null)
            }
        }
    }

    override fun getViewBinding(): ViewBinding {
        return FragmentFichaPuntoBinding.inflate(layoutInflater)
    }

    /**
     * Reads nav args first, because the later charger selection and the fallback branch depend on
     * them. It then builds the charger list, registers observers and socket listeners, and sets up
     * the payment or billing area.
     */
    override fun init() {
        args = navArgs<FichaPuntoFragmentArgs>().value
        binding.include.let {
            it.tvTitle.text = getString(R.string.label_electric_station_navigation_title)
            it.ivBack.setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        // Only checked further down to decide whether the first charger is selected when there are
        // several chargers.
        val receivedChargePoint = arguments?.getSerializable("serializable_data") as StationRechargePointM?
        (requireActivity() as MActivity).setBottomBarVisible(false)
        activity = requireActivity() as AppCompatActivity

        val items = ArrayList<ChargerItem>()

        // Keeps stations whose getDistance() is at most 200, sorted by ascending distance. Each
        // evse whose operator name contains IONITY in any case becomes its own item; a station
        // without one contributes a single item from its own ids. For example, a station with two
        // IONITY evses adds two items, and a station with none adds one.
        val roomileteList = AppProvider.getInstance().stations
        val roomileteListFilterr = ArrayList<StationRechargePointM>()
        roomileteList.forEach {
            if (it.getDistance() <= 200) {
                roomileteListFilterr.add(it)
            }
        }
        roomileteListFilterr.sortedBy { it.getDistance() }.forEach { station ->
            val chargers = ArrayList<ChargerItem>()
            var addedIonity = false

            station.getChargers()?.forEach { chargerModelItem ->
                chargerModelItem.getEvses()?.forEach { chargerItem ->
                    chargerItem.getOperator()?.getName()?.let { operatorName ->
                        if (operatorName.uppercase().contains("IONITY")) {
                            val chargePointId = chargerItem.getChargePointId().orEmpty()
                            val chargerId = chargerItem.getId().orEmpty()
                            chargers.add(ChargerItem(chargePointId, chargerId))
                            addedIonity = true
                        }
                    }
                }
            }
            if (!addedIonity) {
                chargers.add(ChargerItem(station.getChargePointId(), station.getChargerId().orEmpty()))
            }
            items.addAll(chargers.toList())
        }
        val chargePoints = ArrayList(items)

        Timber.d("chargePoints: $chargePoints")
        // A single charger shows its id as plain text instead of the dropdown, and no
        // ChargerAdapter is created.
        if (chargePoints.size == 1) {
            val serialNumber = binding.tvChargerSerialNumber
            serialNumber.text = chargePoints.first().chargerId
            serialNumber.showView()
            binding.chargerTextInput.makeInvisible()
        } else {
            chargerAdapter = ChargerAdapter(
                requireContext(),
                layoutInflater,
                chargePoints
            ) {
                selectCharger(it, false)
            }

            // Preselects the charger whose chargePointId matches the navigation argument;
            // otherwise it takes the first one, with isInit true so the dropdown is left as it is.
            val selectedCharger = args.chargePoint
            val selectedItem = selectedCharger?.let { cp ->
                chargePoints.find { it.chargePointId == cp.getChargePointId() }
            }
            if (selectedItem != null) {
                selectCharger(selectedItem, false)
            } else {
                chargePoints.firstOrNull()?.let { charger ->
                    selectCharger(charger, true)
                }
            }
        }
        chargerAdapter?.let {
            binding.actvChargerId.setAdapter(it)
        }
        binding.actvChargerId.setOnFocusChangeListener { _, _ ->
        }
        // With threshold 0, the AutoCompleteTextView offers suggestions before any character is
        // typed.
        binding.actvChargerId.threshold = 0

        rechargeViewModel.payMethod.observe(viewLifecycleOwner) {
            hideLoading()
            // Selections arriving through the view model are treated as alliance selections, so a
            // country mismatch opens payment methods.
            onPayMethodSelected(it, true)
        }
        rechargeViewModel.chargePointDetail.observe(viewLifecycleOwner) {
            hideLoading()
            // chargePoint is assigned before showChargePointDetail, because the methods it feeds,
            // such as buildStartRemoteRequest and onTransactionCompleted, read the field.
            chargePoint = it
            showChargePointDetail(it)
        }
        rechargeViewModel.transactionStart.observe(viewLifecycleOwner) {
            hideLoading()
            onTransactionStarted(it)
        }
        rechargeViewModel.error.observe(viewLifecycleOwner) {
            hideLoading()
            handleErrorResponse(it) {}
        }
        rechargeViewModel.loyaltyPoints.observe(viewLifecycleOwner) {
            hideLoading()
        }
        vouchersViewModel.vouchers.observe(viewLifecycleOwner) {
            hideLoading()
            hasCoupons = true
        }
        vouchersViewModel.vouchersError.observe(viewLifecycleOwner) {
            hideLoading()
            hasCoupons = false
        }
        rechargeViewModel.mbwayResult.observe(viewLifecycleOwner) {
            hideLoading()
        }
        rechargeViewModel.transactionStatus.observe(viewLifecycleOwner) {
            handleTransactionSocketEvent(it, false)
        }

        // With several chargers and a serializable argument, the first charger is selected.
        // Otherwise args.chargePoint must be non-null, and it becomes chargePoint directly, with
        // its name saved as the station name. With one charger, detail is requested for it; with
        // none, nothing is requested.
        if (chargePoints.size > 1) {
            val firstCharger = if (receivedChargePoint != null) chargePoints.firstOrNull() else null
            if (firstCharger != null) {
                selectCharger(firstCharger, false)
            } else {
                val model = args.chargePoint!!
                chargePoint = model
                preferences.putString("station_Name", model.getName().toString())
                binding.tvChargerSerialNumber.text =
                    chargePoint.getChargers()?.first()?.getSerialNumber()
            }
        } else {
            chargePoints.firstOrNull()?.let { charger ->
                rechargeViewModel.getChargePoint(formatChargerId(charger.chargerId))
            }
        }
        // These three listeners are removed again in onTransactionCompleted and onDestroy.
        addSocketListener(transactionStatusListener, "transation_status_reponse")
        addSocketListener(evseStatusListener, "charge_evse_status_reponse")
        addSocketListener(allianceVoucherListener, "transation_voucher_alliance")

        with(binding) {
            // Invoiced users see billing data instead of payment methods. Other users see their
            // cached loyalty balance, which is then refreshed.
            if (user.isInvoiced()) {
                llMetodoPago.hideView()
                llFacturacion.showView()
            } else {
                val balanceStats = AppProvider.getInstance().loyaltyPoints
                val builder = SpannableStringBuilder()
                builder.append("(")
                // The pattern groups thousands and keeps up to four decimals; in an English locale
                // 1234567.125 becomes "1,234,567.125".
                val points = DecimalFormat("###,###,##0.####").format(balanceStats.getPoints().toDouble())
                builder.append(points)
                builder.append(" ")
                builder.append(getString(R.string.label_discount_points))
                builder.append(")")
                tvSaldoPtos.text = builder

                val euroChar = getString(R.string.euro)
                tvSaldoEuro.text = String.format(euroChar, balanceStats.getAmount().formatAmount())

                loadLoyaltyPoints()
            }
        }

        val binding = binding
        binding.ivFav.setOnClickListener {
        }
        // The favourite icon stays unclickable until showChargePointDetail makes it clickable.
        binding.ivFav.isClickable = false

        binding.swUsarPuntos.setOnToggledListener { _, _ ->
        }

        binding.btnContinuar.setOnClickListener {
        }

        binding.btnAddNewCard.setOnClickListener {
            navigateToPaymentMethods()
        }

        binding.llFacturacion.setOnClickListener {
        }

        binding.llCardFull.setOnClickListener {
            showVoucherSelector()
        }

        binding.llCardEmpty.setOnClickListener {
            navigateToPaymentMethods()
        }

        binding.ivFichaPuntoCloseDisclaimer.setOnClickListener {
            binding.clFichaPuntoDisclaimer.hideView()
        }

        binding.scanQr.setOnClickListener {
        }

        binding.actvChargerId.addTextChangedListener {
        }

        binding.llCardFull.setOnClickListener {
            showVoucherSelector()
        }

        binding.llCardEmpty.setOnClickListener {
            navigateToPaymentMethods()
        }

        binding.ivFichaPuntoCloseDisclaimer.setOnClickListener {
            binding.clFichaPuntoDisclaimer.hideView()
        }

        binding.llNoVouchers.setOnClickListener {
        }
    }

    /**
     * Does nothing when no plug is selected. Otherwise it adds the QR code and extra to the built
     * request, marks it remote with charge type 2, and hands it to the presenter for validation.
     */
    fun startRemoteCharge(qrCode: String?, qrExtra: String?) {
        val request = buildStartRemoteRequest() ?: return
        request.getParams().setUserId(userId)
        request.getParams().setQrCode(qrCode)
        request.getParams().setQrExtra(qrExtra)
        request.getParams().setRemote(true)
        request.getParams().setChargeType(2)
        stationHelper.validate(request)
    }

    /**
     * Logs the selector click, then opens the dialog with the accumulated methods and the current
     * one. Picking a method runs onPayMethodSelected as a non-alliance selection, and the second
     * callback clears selectedPayMethod.
     */
    fun showVoucherSelector() {
        val event = EventModel(eventCategory = "recarga")
        event.setEventAction("clic desplegable")
        event.setEventLabel("metodo de pago_selector tarjetas")
        setupEventAnalytics(event, getScreenModel())
        VoucherSelectorDialog(selectedMethods, selectedPayMethod, {
            onPayMethodSelected(it, false)
        }, {
            selectedPayMethod = null
        }).show(parentFragmentManager, "infoImporteRepo")
    }

    /**
     * Clears pendingTransactionId so onResume will not replay a completion after an error. Code
     * "30001" shows a custom dialog whose button opens payment methods, and "30002" shows the
     * generic error with the same navigation. Any other code shows the generic error with the
     * caller's listener.
     */
    fun handleErrorResponse(error: com.welnevo.xmartplace.api.models.error.Error?, listener: () -> Unit) {
        pendingTransactionId = null
        when (error?.getCode()) {
            "30001" -> {
                val custom = CustomDialog(false)
                custom.setTitle(getString(R.string.label_error_general_alert_title))
                custom.message = getString(R.string.error_30001)
                custom.setAnimation(R.raw.animation_error_generico)
                custom.setButtonText(getString(R.string.menu_item_tarjetas))
                custom.onButtonClick = {
                    custom.dismiss()
                    navigateToPaymentMethods()
                }
                custom.show(parentFragmentManager, "dialogdefaulterror")
            }

            "30002" -> {
                super.showError(error?.getMessage()) {
                    navigateToPaymentMethods()
                }
            }

            else -> super.showError(error?.getMessage(), listener)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            6454 -> if (resultCode == Activity.RESULT_OK) {
                // A returned billing profile is marked completed, and the billing label turns
                // green with the completed text.
                billingInfo = data?.getSerializableExtra("serializable_data") as PerfilPagoM?
                billingInfo?.let {
                    it.setCompleted(true)
                    binding.tvInfoFacturacion.setTextColor(
                        ContextCompat.getColor(requireContext(), R.color.colorGreen)
                    )
                    binding.tvInfoFacturacion.setText(R.string.label_billing_data_completed)
                }
            }

            6934 -> {
                // This branch acts whenever the result carries a PayMethod. The method becomes the
                // selection and is appended to selectedMethods. The divider is hidden and shown
                // again only from the second method on: after the first card it stays hidden, and
                // after the second it appears.
                val payMethod = data?.getSerializableExtra("serializable_data") as PayMethod?
                if (payMethod != null) {
                    with(binding) {
                        llCardFull.showView()
                        llCardEmpty.hideView()
                        dividerMetodoPago.hideView()
                        selectedPayMethod = payMethod
                        onPayMethodSelected(payMethod, false)
                        selectedMethods.add(payMethod)
                        if (selectedMethods.size > 1) {
                            dividerMetodoPago.showView()
                        }
                    }
                }
            }

            6936 -> {
                loadLoyaltyPoints()
            }

            // A successful result passes its code and extra strings to startRemoteCharge.
            6986 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val code = data?.getStringExtra("serializable_data")
                    val extra = data?.getStringExtra("serializable_data_extra")
                    startRemoteCharge(code, extra)
                }
            }
        }
    }

    /**
     * Removes the socket listeners so they stop posting to a destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeSocketListener(evseStatusListener)
        removeSocketListener(transactionStatusListener)
        removeSocketListener(allianceVoucherListener)
    }

    /**
     * Replays a completion that arrived while the app was in the background; the replay always
     * uses isAllianceCharger = false.
     */
    override fun onResume() {
        super.onResume()
        pendingTransactionId?.let {
            onTransactionCompleted(it, false)
        }
    }

    /**
     * Presenter callback; a null model is ignored.
     */
    override fun onChargePointDetail(model: ChargePointDetailModel?) {
        model?.let {
            showChargePointDetail(it)
        }
    }

    override fun onChargePointDetailError(error: com.welnevo.xmartplace.api.models.error.Error?) {
        showErrorCodes(error) {}
    }
}
