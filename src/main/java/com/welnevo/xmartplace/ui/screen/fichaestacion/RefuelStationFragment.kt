/*
 * Runs the fuel purchase screen for one station. init reads the station from the arguments,
 * registers the socket receiver, subscribes to the view models and starts loading station data,
 * pay methods and vouchers. onStateChanged fills the pump pages and a default card, while the
 * user's picks (pump, nozzle, amount, card, billing profile, voucher, extra cards) stay in mutable
 * fields until submitFueling turns them into a request. A started transaction goes through
 * handleTransactionStart, which connects the session socket and then either opens web
 * authorization or shows a waiting dialog. handleTransactionSocket then acts on each status
 * update, and an id that arrives while the app is in the background is kept and replayed in
 * onResume.
 */
package com.welnevo.xmartplace.ui.screen.fichaestacion

import androidx.compose.ui.platform.ViewCompositionStrategy
import com.welnevo.xmartplace.api.models.fueling.AdditionalCardStartM
import app.ui2.SessionManager2
import app.destinations.NavigationHelper
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.fragment.findNavController
import app.card.options.FragmentBackCallback
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.configpista.NozzleM
import com.welnevo.xmartplace.api.models.configpista.PumpM
import com.welnevo.xmartplace.api.models.fueling.LoyaltyStartM
import com.welnevo.xmartplace.api.models.fueling.NozzleStartM
import com.welnevo.xmartplace.api.models.fueling.PumpStartM
import com.welnevo.xmartplace.api.models.perfilpago.PerfilPagoM
import com.welnevo.xmartplace.api.models.stations.StationDieselPointM
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.api.models.transaction.TransactionStartM
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.api.models.user.VoucherStartCharge
import com.welnevo.xmartplace.domain_data.VoucherData
import app.destinations.VoucherState
import evtero.EvteRoEvent
import evtero.EvteRoState
import evtero.PumpError
import evtero.ShowError
import kotlinx.coroutines.flow.update
import com.welnevo.xmartplace.api.requestmodels.cards.User
import com.welnevo.xmartplace.api.requestmodels.diesel.StartFuelingRequest
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VouchersToProcessViewModel
import com.welnevo.xmartplace.ui.components.saldow_switch.SoltaRenViewModel
import com.welnevo.xmartplace.ui.customs_views.dialogs.WaitingMbwayDialog
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.binding.RefuelStationBinding
import app.network.observeEvents
import app.network.observeState
import ui.layout.LayoutChangeHandler
import app.ui.screens.CheckedChangeListener
import logging.AppLogger
import pager.CardPageTransformer
import app.payment.ChargeItem
import app.payment.CreditCardPaymentMethod
import writer.AppPreferences
import refuel.ActionCardDetailComposable
import app.refuel.AmountTextWatcher
import app.refuel.BaseHiltFragment
import refuel.GroupComposables
import app.refuel.RefuelCallback
import app.refuel.RefuelClickListener
import app.refuel.RefuelComposeHandler
import app.refuel.RefuelErrorRunnable
import app.refuel.RefuelReceiver
import app.refuel.RefuelStationArgs
import app.refuel.ToWebAuthorizeCardAction
import app.dialog.dpToPx
import app.dialog.hideView
import app.dialog.showView
import app.dialog.unregisterReceiverSafely as unregisterListener
import app.dialog.registerReceiverSafely as registerListener
import rules.Rule as ABBREVIATED_PREF_KEY
import app.zentador.ScopeType as XMetodo
import kotlin.math.roundToInt
import adapters.SectionPageAdapter
import app.card.options.ClickDispatcher
import app.dialog.formatConnectorName
import app.refuel.PumpSelectionHandler
import pump.view.PumpSectionView

class RefuelStationFragment : BaseHiltFragment<RefuelStationBinding>() {

    /**
     * Created on first need in handleTransactionStart and reused after that;
     * handleTransactionSocket dismisses it when the next socket update comes in.
     */
    var waitingMbwayDialog: WaitingMbwayDialog? = null
    var station: StationDieselPointM? = null
    /**
     * When not null, this list is copied into the request as a new ArrayList, so later changes to
     * it do not alter a request already built.
     */
    var additionalCards: ArrayList<AdditionalCardStartM>? = null
    /**
     * Set only through handleSelectedPayment. While it is null, onStateChanged picks a default
     * card; its token is what the start request carries.
     */
    var payMethod: PayMethod? = null
    /**
     * Must be set before buildStartFuelingRequest runs, which dereferences it with !! and would
     * throw a NullPointerException otherwise.
     */
    var pump: PumpM? = null
    /** The pump section whose selection the sections' page listener (app.refuel.SectionPageChangeListener) keeps. */
    @JvmField var pumpIndex = 0
    /**
     * Also required by buildStartFuelingRequest, which reads its id and codprd with !!; when it is
     * null, updateNozzleLabel shows the short dispenser text instead.
     */
    var nozzle: NozzleM? = null
    /**
     * Passed into the request as it stands, null included.
     */
    var amount: Int? = null
    /**
     * Attached to the request's user only when it is not null.
     */
    var billingProfile: PerfilPagoM? = null
    /**
     * Holds an id that arrived while the app was in the background; onResume replays it, and
     * onTransactionIdReceived clears it once it is handled in the foreground.
     */
    var pendingTransactionId: String? = null
    /**
     * Computed in init as 48dp rounded to pixels. At a density of 2.0 it is 96, which gives a
     * pagerHeight of 96 * 2 + 96 = 288.
     */
    var cardMargin = 0
    var pagerHeight: Int = 0
    lateinit var watcherImporte: AmountTextWatcher

    val evteRoViewModel: EvteRoViewModel by viewModels()
    val soltaRenViewModel: SoltaRenViewModel by viewModels()
    val vouchersViewModel: VouchersToProcessViewModel by viewModels()

    var selectedPosition = -1
    /**
     * Only its id goes into the request, as a VoucherStartCharge on the user.
     */
    var selectedVoucher: VoucherData? = null
    val pref = AppPreferences.instance
    /**
     * Read once when the fragment is built; for guests, onTransactionIdReceived changes this
     * object and writes it back to the preferences.
     */
    val user: UserM = pref.user
    private val itemList = ArrayList<Any>()
    var importeText: String = ""

    val enabledState = mutableStateOf(true)

    /**
     * The three receivers share one class and differ only by the number passed in. init registers
     * only the socket one; both onTransactionIdReceived and onDestroy unregister the socket and
     * unlinked-card receivers.
     */
    val transactionStartListener = RefuelReceiver(this, 2)
    val transactionSocketListener = RefuelReceiver(this, 1)
    val unlinkedCardListener = RefuelReceiver(this, 0)

    /**
     * Handles a transaction the server accepted; failures inside it are logged and end the loading
     * rather than leaving the screen waiting.
     */
    fun handleTransactionStart(tx: TransactionStartM) {
        try {
            // Registered before any navigation, so a result sent under this key while the next
            // screen is open reaches RefuelComposeHandler.
            setFragmentResultListener("6986", RefuelComposeHandler(this, 1))
            // The started transaction's status comes over the socket watching it.
            XmartApp.connectSessionSocket(SessionManager2.getInstance(), tx.id)
            // A redirect URL means the card needs web authorization, so the URL is opened with
            // isBase64 set to false; with no URL the waiting-dialog branch runs.
            tx.getRedirectUrl()?.let { authUrl ->
                findNavController()
                    .navigate(
                        ToWebAuthorizeCardAction(authUrl)
                            .also { it.values.put("isBase64", false) }
                    )
            } ?: run {
                val validationMbway = payMethod
                // The dialog is shown only for paymentType 2 and only while the view model's
                // waiting flag is false; the flag is then set, and handleTransactionSocket clears
                // it.
                if (validationMbway?.paymentType == 2 && !evteRoViewModel.state.value.waitingMbwayIsLoading) {
                    if (waitingMbwayDialog == null) {
                        waitingMbwayDialog = WaitingMbwayDialog(getString(R.string.send_pay_mbway))
                    }
                    waitingMbwayDialog?.show(parentFragmentManager, null)
                    evteRoViewModel.setWaitingMbway(true)
                }
            }
        } catch (e: Exception) {
            // This catches any exception from the listener setup, the socket connection,
            // navigation or showing the dialog.
            AppLogger.error()
            hideLoading()
        }
    }

    fun handleTransactionSocket(tx: TransactionSocketM) {
        AppLogger.debug()
        // Only when the country is PT and the current destination's label matches that web view is
        // it popped, which brings the user back here before the status is handled.
        if (AppPreferences.instance.country == "PT" && findNavController().currentDestination?.label == "LoadSibsAuthWebViewFragment") {
            findNavController().popBackStack()
        }
        // Any socket update ends a pending wait, whatever its status.
        if (evteRoViewModel.state.value.waitingMbwayIsLoading) {
            waitingMbwayDialog?.dismiss()
            evteRoViewModel.setWaitingMbway(false)
        }

        // Status 3 hands the id on. Statuses 4, 7 and 8 flag a session refresh and post
        // RefuelErrorRunnable variants 2, 1 and 0 after 100 ms. Status 10 flags a refresh and
        // opens the finish screen. Any other status is ignored, and Handler() with no arguments
        // posts on the calling thread's looper.
        when (tx.getStatus()) {
            3 -> onTransactionIdReceived(tx.id)
            4 -> {
                SessionManager2.getInstance().setRefreshNeeded(true)
                Handler().postDelayed(RefuelErrorRunnable(this, 2), 100L)
            }

            7 -> {
                SessionManager2.getInstance().setRefreshNeeded(true)
                Handler().postDelayed(RefuelErrorRunnable(this, 1), 100L)
            }

            8 -> {
                SessionManager2.getInstance().setRefreshNeeded(true)
                Handler().postDelayed(RefuelErrorRunnable(this, 0), 100L)
            }

            10 -> {
                val bundle = Bundle()
                SessionManager2.getInstance().setRefreshNeeded(true)
                bundle.putString("header_title", getString(R.string.title_finish_charge))
                findNavController()
                    .navigate(R.id.mFinishChargeFragment, bundle, null)
            }
        }
    }

    /**
     * With true it records the screen view and shows the unlinked-card message; with false it
     * replaces the content with an empty composition, which removes the message. The strategy
     * disposes of the composition when the view tree's lifecycle is destroyed.
     */
    fun renderUnlinkedCard(happened: Boolean) {
        binding.composeUnlinkedCard.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            if (happened) {
                evteRoViewModel.trackUnlinkedCardScreen(pref.stationName)
                setContent {
                    ActionCardDetailComposable(
                        message = getString(R.string.unlinked_card_evse_message_dialog),
                        isLoading = false,
                        disableFillTankSection = false,
                        showActionButton = true,
                    )
                }
            } else {
                setContent {}
            }
        }
    }

    /**
     * The label is the question text followed by an underscore and the selected value; a null
     * station name is sent as an empty string.
     */
    fun trackFillTankSelection(selectedValue: String) {
        evteRoViewModel.trackEvent(
            "repostaje",
            "clic selector",
            "¿quieres llenar el deposito?_$selectedValue",
            pref.stationName.orEmpty()
        )
    }

    /**
     * Currency and country are fixed here: the country is always "PT", whatever the stored
     * preference says. station, pump and nozzle must all be set, or the !! calls throw.
     */
    fun buildStartFuelingRequest(): StartFuelingRequest =
        StartFuelingRequest().also {
            it.transaction.setAmount(amount)
            it.transaction.setCurrencyEur()
            it.transaction.setCountry("PT")

            // Pump
            it.pump = PumpStartM().also { pumpStart ->
                pumpStart.setId(pump!!.getId())
            }

            // Nozzle
            it.pump!!.nozzle = NozzleStartM().also { nozzleStart ->
                nozzleStart.setId(nozzle!!.id)
                // The nozzle's product code is sent together with its id.
                nozzleStart.setCodprd(nozzle!!.codprd)
            }

            it.es = station!!.stationID

            it.user = User()
            it.user.setId(user.id)

            // PayMethod
            it.user.setPayMethod(com.welnevo.xmartplace.api.requestmodels.cards.PayMethod())
            // A PayMethod object is always attached, and its token stays null when no card has
            // been chosen.
            it.user.getPayMethod()?.setToken(payMethod?.token)
            billingProfile?.let { perfil -> it.user.billingInfo = perfil }

            // Loyalty
            it.loyalty = LoyaltyStartM().also { loyalty ->
                loyalty.setUsePoints(evteRoViewModel.state.value.useSaldow ?: false)
            }

            additionalCards?.let { cards ->
                it.additionalCards = ArrayList(cards)
            }

            // Vouchers
            selectedVoucher?.let { voucherData ->
                it.user.setVoucher(VoucherStartCharge(voucherData.id))
            }
        }

    /**
     * Acts only on CreditCardPaymentMethod items and ignores any other ChargeItem. For paymentType
     * 2 the alias is sent as the phone number; for any other type the warning row is hidden.
     */
    fun handleSelectedPayment(item: ChargeItem, arePagoIsOwner: Boolean) {
        (item as? CreditCardPaymentMethod)?.let { paymentItem ->
            val dataM = paymentItem.payMethod
            // The card paid with, as its row shows it.
            payMethod = dataM
            binding.tvCard.text = dataM?.alias

            if (dataM != null && dataM.paymentType == 2) {
                val mobileNumber = dataM.alias
                if (mobileNumber != null) {
                    evteRoViewModel.sendPhoneNumber(mobileNumber)
                }
            } else {
                binding.llWarningMbway.hideView()
            }
            // The country warning appears only when arePagoIsOwner is true and the card's country
            // differs from the stored one, a null card country included.
            if (arePagoIsOwner && (dataM?.country) != AppPreferences.instance.country) {
                evteRoViewModel.showCountryWarning.postValue(true)
            }
        }
    }

    /**
     * The text colour is reset on every call, then the label shows the nozzle's product name or
     * the short placeholder.
     */
    fun updateNozzleLabel() {
        binding.tvNozzle.setTextColor(
            requireContext().getColor(R.color.gray_text)
        )

        if (nozzle != null) {
            binding.tvNozzle.text = nozzle!!.productName
        } else {
            binding.tvNozzle.text = getString(R.string.number_dispenser_short)
        }
    }

    /**
     * Ends the loading. In the background it only stores the id; in the foreground it finishes the
     * refuel and leaves the screen.
     */
    fun onTransactionIdReceived(id: String) {
        AppLogger.debug()
        hideLoading()
        (requireActivity().application as XmartApp).also { application ->
            if (application.isInBackground) {
                pendingTransactionId = id // Store para procesar después
            } else {
                pendingTransactionId = null

                // Guests keep the transaction id on the stored user, with recharge type 1, since
                // they have no account for it to be tied to.
                if (user.isInvitado) {
                    user.setTransactionID(id)
                    user.setRechargeType(1)
                    AppPreferences.instance.user = user
                }
                // Both receivers are removed here so that no further socket updates reach this
                // fragment after the id has been accepted.
                unregisterListener(transactionSocketListener)
                unregisterListener(unlinkedCardListener)

                // The warning screen opens 250 ms later on the main looper, not at once.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        NavigationHelper.showWarningMessageAfterFueling(findNavController(), id)
                    }, 250
                )
            }
        }
    }

    /**
     * Shows the warning row; its info icon is wired to RefuelClickListener variant 1.
     */
    fun setupPaymentWarning() {
        binding.llWarningMbway.apply {
            showView()
        }

        binding.imgInfoMbway.setOnClickListener(RefuelClickListener(this, 1))
    }

    /**
     * The loading shown here is hidden by onEventFired on failure, by onTransactionIdReceived, or
     * by the catch in handleTransactionStart.
     */
    fun submitFueling() {
        showLoading()
        val request = buildStartFuelingRequest()
        evteRoViewModel.startFueling(request)
    }

    /**
     * Applies the screen state: the loaded station, and a started or validated transaction, which
     * is handled once and then cleared from the state.
     */
    fun onStateChanged(state: EvteRoState) {
        state.stationDetail?.let {
            station = it
            // The station's name and address head the screen; its pumps go in pages of up to eight.
            binding.tvStationName.text = it.stationPointName?.formatConnectorName()
            binding.tvStationAddress.text = it.stationAddress.fullAddress
            // chunked(8) splits 19 pumps into pages of 8, 8 and 3. Each page is bound with its
            // index, its pumps, sizes of 48dp and 8dp in pixels, and one shared selection handler.
            val sections = it.pumps.chunked(8).mapIndexed { position, pumps ->
                PumpSectionView(requireContext()).apply {
                    bind(position, ArrayList(pumps), requireContext().dpToPx(48f).roundToInt(), requireContext().dpToPx(8f).roundToInt(), PumpSelectionHandler(this@RefuelStationFragment))
                }
            }
            binding.vpPumpSections.adapter = SectionPageAdapter(ArrayList(sections), 1)
            // Cleared once the pages are built, so a later state does not build them again.
            evteRoViewModel.state.update { current -> current.copy(stationDetail = null) }
        }
        // The user's favourite card, else the first, is the one paid with until another is picked.
        state.payMethods?.let { cards ->
            binding.llCardEmpty.isVisible = cards.isEmpty()
            (cards.firstOrNull { it.isFavorite } ?: cards.firstOrNull())?.takeIf { payMethod == null }?.let {
                // takeIf keeps a card the user already picked, and passing false means a default
                // card never raises the country warning.
                handleSelectedPayment(CreditCardPaymentMethod(it), false)
            }
        }
        (state.transaction ?: state.responseChargeStart)?.getTransaction()?.let { tx ->
            evteRoViewModel.state.update { it.copy(transaction = null, responseChargeStart = null) }
            handleTransactionStart(tx)
        }
    }

    /** A failed request ends the loading and shows its error. */
    fun onEventFired(event: EvteRoEvent) {
        // Every event ends the loading, even one that is neither of the two errors.
        hideLoading()
        when (event) {
            is ShowError -> showAppError(event.error)
            is PumpError -> showAppError(event.error)
        }
    }

    fun onVoucherStateChanged(state: VoucherState) {
        // The loading is ended only once the voucher state is no longer loading; an empty or null
        // list leaves the vouchers row as it was.
        if (!state.isLoading) hideLoading()
        // The fuel vouchers the user holds: their count, and a tap that offers them to pick one.
        state.voucherDataList?.takeIf { it.isNotEmpty() }?.let { vouchers ->
            binding.llVouchers.isVisible = true
            binding.vouchersCounter.setCount(vouchers.size)
            binding.llVouchers.setOnClickListener(ClickDispatcher(20, this, vouchers))
        }
    }

    /**
     * Every voucher event ends the loading, whatever it holds.
     */
    fun onVoucherEventFired(event: Any?) = hideLoading()

    /**
     * Sets up the screen, reads the station and starts the loads; with no station it pops back
     * straight away.
     */
    override fun init() {
        evteRoViewModel.trackScreen(pref.stationName)
        (requireActivity() as MActivity).setBottomBarVisible(false)
        requireActivity().window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.refuel_status_bar)
        binding.includeToolbar.tvTitle.text = getString(R.string.title_finish_charge)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackCallback(this, 12))
        binding.includeToolbar.ivBack.setOnClickListener(RefuelClickListener(this, 5))

        // The "serializable_data" argument is used first, and the navigation arguments only when
        // it is missing.
        this.station = arguments?.getSerializable("serializable_data") as StationDieselPointM? ?: RefuelStationArgs.fromBundle(
            requireArguments()
        ).getStation()
        // The socket's refuel status reaches handleTransactionSocket until a transaction id is accepted.
        registerListener(transactionSocketListener, "transation_fueling_reponse")
        observeState(evteRoViewModel, ::onStateChanged)
        observeEvents(evteRoViewModel, ::onEventFired)
        observeState(vouchersViewModel, ::onVoucherStateChanged)
        observeEvents(vouchersViewModel, ::onVoucherEventFired)
        // Loads the vouchers for the FUEL scope and rule; the result comes back through
        // onVoucherStateChanged.
        vouchersViewModel.init(XMetodo.FUEL, ABBREVIATED_PREF_KEY.FUEL)

        evteRoViewModel.stationData.observe(
            viewLifecycleOwner,
            RefuelCallback(this, 1)
        )

        if (station != null) {
            pref.putString("station_Name", station!!.stationPointName)

            evteRoViewModel.loadStationData(station!!.stationID)
            binding.ivStationInfo.isClickable = false
            // Registered users see the payment method row and get their pay methods loaded; guests
            // see the billing row and skip that load.
            binding.llMetodoPago.isVisible = !user.isInvitado
            binding.llFacturacion.isVisible = user.isInvitado

            if (!user.isInvitado) {
                user.getId()?.let { id ->
                    evteRoViewModel.loadPayMethods(id, AppPreferences.instance.country)
                }
            }

            evteRoViewModel.loadData()
        } else {
            // With no station there is nothing to refuel at, so the screen leaves at once.
            findNavController().popBackStack()
        }

        binding.swFillTank.setOnCheckedChangeListener(CheckedChangeListener(this, 2))

        watcherImporte = AmountTextWatcher(this)
        binding.etImporte.addTextChangedListener(watcherImporte)
        binding.payButtonComposeView.setContent { RefuelComposeHandler(this, 0).Content() }
        binding.amountComposeView.setContent {
            GroupComposables.CarChargeComposables(
                requestFocus = true
            )
        }

        binding.llDispenser.setOnClickListener(RefuelClickListener(this, 0))
        binding.llFacturacion.setOnClickListener(RefuelClickListener(this, 2))
        binding.vpCard.apply {
            clipToPadding = false
            offscreenPageLimit = 3
            setPageTransformer(false, CardPageTransformer())
            // When the pager is already laid out its height is set now; otherwise
            // LayoutChangeHandler variant 2 handles it after layout.
            if (isLaidOut && !isLayoutRequested) {
                cardMargin = this@RefuelStationFragment.requireContext().dpToPx(48f).roundToInt()
                pagerHeight = cardMargin * 2 + 96
                layoutParams.height = pagerHeight
            } else {
                addOnLayoutChangeListener(
                    LayoutChangeHandler(this@RefuelStationFragment, 2)
                )
            }
        }
        // All four amount buttons share RefuelClickListener variant 3.
        binding.btnAmount1.setOnClickListener(RefuelClickListener(this, 3))
        binding.btnAmount4.setOnClickListener(RefuelClickListener(this, 3))
        binding.btnAmount2.setOnClickListener(RefuelClickListener(this, 3))
        binding.btnAmount3.setOnClickListener(RefuelClickListener(this, 3))

        soltaRenViewModel.saldow.observe(viewLifecycleOwner, RefuelCallback(this, 3))
        soltaRenViewModel.saldowState.distinctUntilChanged().observe(viewLifecycleOwner, RefuelCallback(this, 4))
        // selectedPayment is observed with viewLifecycleOwner as owner, so this
        // observer lasts until the fragment's view is destroyed.
        evteRoViewModel.selectedPayment.observe(viewLifecycleOwner, RefuelCallback(this, 0))
    }

    /**
     * Both receivers are unregistered here too, because the fragment can be destroyed before any
     * transaction id arrives.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterListener(transactionSocketListener)
        unregisterListener(unlinkedCardListener)
    }

    override fun onResume() {
        super.onResume()
        AppLogger.debug()

        // Replays an id stored while in the background. Because the app is now in the foreground,
        // onTransactionIdReceived clears pendingTransactionId, so the id is not handled again on
        // the next resume.
        if (pendingTransactionId != null) {
            onTransactionIdReceived(pendingTransactionId!!)
        }
    }

    /**
     * Inflates the binding with the fragment's layoutInflater.
     */
    override fun getViewBinding(): RefuelStationBinding =
        RefuelStationBinding.inflate(
            layoutInflater
        )
}
