/*
 * Runs the station screen where the user picks a payment method, an amount and options, then
 * starts fueling and follows the transaction until it ends. init reads the station from the
 * arguments, registers the socket and card listeners, wires the view-model observers and sets up
 * the views. The Continuar button runs startFueling, which builds a StartFuelingRequest from the
 * fragment's state and sends it through evteRoViewModel. The companion handlers react to the start
 * response with the auth web view or the MB WAY dialog, and to socket statuses by completing,
 * retrying or showing an error. completePayment defers navigation while the app is in the
 * background, and onResume replays it from pendingTransactionId.
 */
package com.welnevo.xmartplace.ui.screen.fichaestacion

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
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
import com.welnevo.xmartplace.api.requestmodels.cards.User
import com.welnevo.xmartplace.api.requestmodels.diesel.StartFuelingRequest
import com.welnevo.xmartplace.new_architecture.features.station_fuel.presentation.EvteRoViewModel
import com.welnevo.xmartplace.new_architecture.features.vouchers.presentation.viewmodel.VouchersToProcessViewModel
import com.welnevo.xmartplace.ui.components.saldow_switch.SoltaRenViewModel
import com.welnevo.xmartplace.ui.customs_views.dialogs.WaitingMbwayDialog
import com.welnevo.xmartplace.ui.screen.MActivity
import com.google.android.material.button.MaterialButton
import app.ui.base.AnalyticsHelper
import analytics.setupScreenAnalytics
import app.AppProvider
import bindings.BarBinding
import events.createEventModel
import extensions.asLiveData
import app.dialog.hideView
import app.dialog.showView
import logging.AppLogger
import navigation.navController
import numbers.toRoundedInt
import observers.observeError
import observers.observeLoading
import writer.AppPreferences
import base.BaseBindingFragment
import stationsheet.FichaEstacionFragmentArgs
import stationsheet.ImporteWatcher
import transformers.CardPageTransformer
import app.dialog.dpToPx
import utils.addListener
import utils.removeListener
import viewbinding.LayoutBinding

class FichaEstacionFragment : BaseBindingFragment<BarBinding>() {

    // ── ViewModels ────────────────────────────────────────────────────────────

    val evteRoViewModel by viewModels<EvteRoViewModel>()
    /**
     * Observed only in init: showSaldow toggles tvSaldow, and any saldowState emission hides the
     * loader.
     */
    private val soltaRenViewModel by viewModels<SoltaRenViewModel>()
    val vouchersViewModel by viewModels<VouchersToProcessViewModel>()

    // ── Listeners ─────────────────────────────────────────────────────────────

    private val onStationChanged: (StationDieselPointM?) -> Unit = { changed ->
        if (changed != null) station = changed
    }

    /**
     * Delegates to the companion handler, passing this fragment so the handler can reach its
     * private state.
     */
    private val onTransactionChanged: (TransactionSocketM) -> Unit = { m ->
        handleTransactionSocket(this, m)
    }

    /**
     * Picks the first card with preservarTipo false, so an automatic update never navigates. An
     * empty list gives null, and selectPayMethod then keeps the previous selection.
     */
    private val onCardsChanged: (List<PayMethod>) -> Unit = { cardList ->
        selectPayMethod(cardList.firstOrNull(), false)
    }

    // ── State ─────────────────────────────────────────────────────────────────

    lateinit var watcherImporte: ImporteWatcher
    /**
     * Created once in handleTransactionStart and reused. It is dismissed when a socket update
     * arrives while MB WAY is waiting.
     */
    private var mbwayDialog: WaitingMbwayDialog? = null
    private var station: StationDieselPointM? = null
    private val pref = AppPreferences.instance
    /**
     * Read once when the fragment is constructed. completePayment writes the modified object back
     * to preferences for business users.
     */
    private val user: UserM = pref.user
    private var selectedPayMethod: PayMethod? = null
    /**
     * buildStartFuelingRequest reads pump and nozzle with !!, so both must be set before
     * startFueling runs. billingProfile and additionalCards are optional in the request.
     */
    private var pump: PumpM? = null
    private var nozzle: NozzleM? = null
    private var fuelTypeId: Int? = null
    private var billingProfile: PerfilPagoM? = null
    private var additionalCards: ArrayList<String>? = null
    /**
     * Holds a finished transaction id that arrived while the app was in the background, until
     * onResume completes it.
     */
    private var pendingTransactionId: String? = null
    /**
     * Both are computed in init once the card pager is laid out.
     */
    private var vpCardHeightPx = 0
    private var cardPaddingPx = 0

    private var selectedNozzleIndex = -1
    private var cardList: ArrayList<*> = ArrayList<Any>()
    private var pendingText: String = ""


    /** Modelo de la pantalla para la analítica. */
    fun getScreenModel(): ScreenModel {
        // The screen fields are fixed. Only stationName changes, and it is read from preferences
        // on every call.
        val stationName = pref.stationName
        return ScreenModel(
            "si",
            "gow/repostaje/punto_de_suministro",
            "fragment",
            "repostaje - punto de suministro",
            "repostaje",
            "punto de suministro",
            stationName = stationName,
        )
    }

    /** Registra en analítica la respuesta al selector de llenar el depósito. */
    private fun trackRefuelSelection(text: String) {
        val event = createEventModel(category = "repostaje")
        event.action = "clic selector"
        // For example, a checked switch produces the label "¿quieres llenar el deposito?_si".
        event.label = "¿quieres llenar el deposito?_$text"
        setupEventAnalytics(event, getScreenModel())
    }

    /** Navega a la pantalla de métodos de pago. */
    private fun navigateToPaymentMethods() {
        navController().navigate(FichaEstacionFragmentDirections.actionFichaEstacionFragmentToPaymentMethodsFragment())
    }

    /** Construye el request para iniciar la carga de combustible con método de pago, tarjetas adicionales y vale opcional. */
    private fun buildStartFuelingRequest(): StartFuelingRequest {
        val request = StartFuelingRequest()
        request.deviceId = (requireActivity() as MActivity).deviceId
        request.terminal.setFuelType(fuelTypeId)
        request.terminal.setDefaultChannel()
        // The country is always "PT", whatever the user's country preference is.
        request.terminal.setCountry("PT")
        request.pump = PumpStartM()
        // Throws if pump, nozzle, station or user.getId() was never set.
        request.pump.number = pump!!.number
        request.pump.nozzle = NozzleStartM()
        request.pump.nozzle.number = nozzle!!.number
        request.pump.nozzle.productId = nozzle!!.productId
        request.stationId = station!!.stationId
        request.user = User()
        request.user.userId = user!!.getId()
        request.user.payMethod = com.welnevo.xmartplace.api.requestmodels.cards.PayMethod()
        // The pay method object was created on the line before, so the check passes. Its id stays
        // null when no method is selected.
        if (request.user.payMethod != null) request.user.payMethod!!.id = selectedPayMethod?.id
        if (billingProfile != null) request.user.billingInfo = billingProfile!!
        request.loyalty = LoyaltyStartM().apply {
            // A null saldowActive is sent as false.
            active = evteRoViewModel.uiState.value.saldowActive ?: false
        }
        if (additionalCards != null) {
            // The cards are copied into a new list, so the request does not share the fragment's
            // list.
            request.additionalCards = ArrayList()
            request.additionalCards.addAll(additionalCards!!)
        }
        val voucherData = vouchersViewModel.selectedVoucher
        // Only the code of the selected voucher is sent. With no voucher selected, the field is
        // left unset.
        if (voucherData != null) {
            request.user.voucher = VoucherStartCharge(voucherData.code)
        }
        return request
    }

    /** Muestra el método de pago elegido y, si se pide, navega a los métodos de pago cuando es de otro país. */
    private fun selectPayMethod(c: PayMethod?, preservarTipo: Boolean) {
        // Null leaves selectedPayMethod and the card view as they were.
        if (c == null) return
        selectedPayMethod = c

        // Tipo 2: MB WAY
        if (c.type == 2) {
            val mbwayCode = c.phone
            // MB WAY needs a phone to ask for the warning. Without a phone, the warning view is
            // left as it is.
            if (mbwayCode != null) evteRoViewModel.getMbwayWarning(mbwayCode)
        } else {
            binding.llWarningMbway.hideView()
        }

        binding.cardSelectedView.setCard(c)
        // Navigates only on an explicit request and when the card's country differs from the
        // stored one.
        if (preservarTipo && c.country != AppPreferences.instance.country) {
            navigateToPaymentMethods()
        }
    }

    /** Actualiza el label del nozzle seleccionado. */
    private fun updateNozzleLabel() {
        // The color is reset on every call. The text falls back to label_none when no nozzle is
        // chosen.
        binding.tvTipoSurtidor.setTextColor(requireContext().getColor(R.color.colorText))
        if (nozzle != null) {
            binding.tvTipoSurtidor.text = nozzle!!.name
        } else {
            binding.tvTipoSurtidor.text = getString(R.string.label_none)
        }
    }

    /** Completa la transacción, o la deja pendiente si la app está en segundo plano. */
    private fun completePayment(idFinish: String) {
        AppLogger.logEmpty()
        // The loader is hidden before the background check, so it clears even when completion is
        // deferred.
        hideLoading()
        val isBackground = (requireActivity().application as XmartApp).isInBackground
        // In the background the id is stored and navigation is skipped. onResume calls this method
        // again with the stored id.
        if (isBackground) {
            pendingTransactionId = idFinish
            return
        }
        // Cleared so a later onResume does not complete the same transaction twice.
        pendingTransactionId = null

        val u = user
        // Business users persist the last transaction id and refuel state 1 in preferences.
        if (u != null && u.isBusiness) {
            u.setLastTransactionId(idFinish)
            u.setRefuelState(1)
            AppPreferences.instance.user = u
        }

        // Removed before navigating, so late socket statuses can no longer restart fueling or
        // complete the payment from this fragment.
        removeListener(onTransactionChanged)
        removeListener(onCardsChanged)
        // Navigation to the refueling screen runs 250 ms later on the main looper, with the id
        // under "transaction_id".
        Handler(Looper.getMainLooper()).postDelayed({
            val bundle = Bundle()
            bundle.putString("transaction_id", idFinish)
            navController().navigate(R.id.action_fichaPuntoFragment_to_refuelingFragment, bundle, null)
        }, 250)
    }

    /** Muestra el aviso de MB WAY y lo oculta al pulsar cerrar. */
    private fun hideMbwayWarningOnClose() {
        // Shows the warning and reinstalls the close listener on every call.
        binding.llWarningMbway.showView()
        binding.imgCloseWarningMbway.setOnClickListener { binding.llWarningMbway.hideView() }
    }

    /** Inicia la carga de combustible mostrando loading y construyendo el request. */
    private fun startFueling() {
        // The loader is hidden again by the loading and error observers registered in init.
        showLoading()
        evteRoViewModel.startFueling(buildStartFuelingRequest())
    }

    override fun getViewBinding(): LayoutBinding
        = BarBinding.inflate(layoutInflater)

    override fun init() {
        setupScreenAnalytics(getScreenModel())

        (requireActivity() as MActivity).setBottomBarVisible(false)
        binding.include.tvTitle.text = getString(R.string.label_station_navigation_title)

        // Bound to viewLifecycleOwner, so the callback is dropped with the view. It restores the
        // bottom bar hidden above before popping.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (requireActivity() as MActivity).setBottomBarVisible(true)
                navController().popBackStack()
            }
        })

        // Goes through the dispatcher so the back icon runs the same callback as the system back.
        binding.include.ivBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // The "serializable_data" argument wins. The navigation args station is used only when
        // that argument is absent.
        station = arguments?.getSerializable("serializable_data") as StationDieselPointM?
        if (station == null) station = navArgs<FichaEstacionFragmentArgs>().value.station
        // Socket and card list updates reach this screen until a payment completes or it is destroyed.
        addListener(onTransactionChanged)
        addListener(onCardsChanged)

        // Both view models drive the same loader. A false from either one hides it, and errors
        // from either only hide it.
        observeLoading(evteRoViewModel) { loading -> if (loading) showLoading() else hideLoading() }
        observeError(evteRoViewModel) { hideLoading() }
        observeLoading(vouchersViewModel) { loading -> if (loading) showLoading() else hideLoading() }
        observeError(vouchersViewModel) { hideLoading() }

        // Vouchers are fetched only when the "refuel_vouchers_load" flag is true. It defaults to
        // false.
        if (pref.getBoolean("refuel_vouchers_load", false)) {
            vouchersViewModel.getVouchers()
        }

        // A missing station or user pops the screen. The setup below still runs on this call.
        if (station != null) {
            pref.putString("station_Name", station!!.name)
            evteRoViewModel.getUserFavorites(station!!.stationId)
            binding.ivFav.isClickable = false
            if (user != null) {
                // Business users see the billing row instead of the payment-method row.
                binding.llMetodoPago.isVisible = !user!!.isBusiness
                binding.llFacturacion.isVisible = user!!.isBusiness
                // 3DS and MB WAY data are requested only for non-business users with an id, using
                // the stored country.
                if (!user!!.isBusiness && user!!.getId() != null) {
                    evteRoViewModel.get3dsMbway(user!!.getId()!!, false, AppPreferences.instance.country)
                }
            } else {
                navController().popBackStack()
            }
        } else {
            navController().popBackStack()
        }
        binding.swLLenarTanque.setOnCheckedChangeListener { _, isChecked ->
            trackRefuelSelection(if (isChecked) "si" else "no")
        }
        // The watcher receives the fragment itself, and edtImporte feeds it every text change.
        watcherImporte = ImporteWatcher(this)
        binding.edtImporte.addTextChangedListener(watcherImporte)
        binding.btnContinuar.setOnClickListener { startFueling() }
        binding.cardSelectedView.setOnClickListener { navigateToPaymentMethods() }
        binding.llFacturacion.setOnClickListener {
            binding.llFacturacion.isSelected = !binding.llFacturacion.isSelected
        }
        // With clipToPadding off and a page limit of 3, neighbouring cards stay built and visible
        // at the edges.
        binding.vpCard.clipToPadding = false
        binding.vpCard.offscreenPageLimit = 3
        binding.vpCard.setPageTransformer(false, CardPageTransformer())
        val vp = binding.vpCard
        // Alto del carrusel: dos márgenes de 48dp más 96
        if (vp.isLaidOut && !vp.isLayoutRequested) {
            cardPaddingPx = toRoundedInt(dpToPx(requireContext(), 48.0f))
            // If dpToPx returns 96 for 48dp, the height is 96*2+96 = 288 px. The added 96 is raw
            // pixels, not dp.
            vpCardHeightPx = cardPaddingPx * 2 + 96
            vp.layoutParams.height = vpCardHeightPx
        } else {
            vp.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself, so the height is set only once.
                    view.removeOnLayoutChangeListener(this)
                    cardPaddingPx = toRoundedInt(dpToPx(requireContext(), 48.0f))
                    vpCardHeightPx = cardPaddingPx * 2 + 96
                    view.layoutParams.height = vpCardHeightPx
                }
            })
        }

        // Each preset button copies its own label into the amount field, and that change also
        // reaches the ImporteWatcher.
        listOf(binding.btnfichaPrice1, binding.btnfichaPrice5, binding.btnfichaPrice10, binding.btnfichaPrice20).forEach { button ->
            button.setOnClickListener { clicked ->
                binding.edtImporte.setText((clicked as MaterialButton).text)
            }
        }

        soltaRenViewModel.showSaldow.observe(viewLifecycleOwner) { show ->
            binding.tvSaldow.isVisible = show
        }

        soltaRenViewModel.saldowState.asLiveData().observe(viewLifecycleOwner) { _ ->
            hideLoading()
        }
    }

    /**
     * Also removed here, so a fragment that never completed a payment stops receiving updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeListener(onTransactionChanged)
        removeListener(onCardsChanged)
    }

    /**
     * Replays a completion deferred by completePayment while the app was in the background.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.logEmpty()
        val transactionId = pendingTransactionId
        if (transactionId != null) {
            completePayment(transactionId)
        }
    }

    companion object {
        const val ZERO_INDEX = 0

        /**
         * For PT, an open LoadSibsAuthWebViewFragment is popped first, and any MB WAY wait is
         * ended. Then the status decides the next step. Status 3 completes the payment with m.id.
         * Statuses 4, 7 and 8 mark the transaction as updated and rebuild and resend the start
         * request after 100 ms. Status 10 opens the 3DS error screen with the station title. Any
         * other status only gets that cleanup.
         */
        @JvmStatic
        fun handleTransactionSocket(fragment: FichaEstacionFragment, m: TransactionSocketM) {
            AppLogger.logEmpty()
            if (AppPreferences.instance.country == "PT") {
                val focused = fragment.navController().currentDestination

                if (focused?.label == "LoadSibsAuthWebViewFragment") {
                    fragment.navController().popBackStack()
                }
            }
            if (fragment.evteRoViewModel.uiState.value.mbwayWaiting) {
                fragment.mbwayDialog?.dismiss()
                fragment.evteRoViewModel.setMbwayWaiting(false)
            }
            when (m.status) {
                3 -> fragment.completePayment(m.id)
                4 -> {
                    AppProvider.getInstance().setTransactionUpdated(true)
                    Handler().postDelayed({ fragment.startFueling() }, 100)
                }
                7 -> {
                    AppProvider.getInstance().setTransactionUpdated(true)
                    Handler().postDelayed({ fragment.startFueling() }, 100)
                }
                8 -> {
                    AppProvider.getInstance().setTransactionUpdated(true)
                    Handler().postDelayed({ fragment.startFueling() }, 100)
                }
                10 -> {
                    val bundle = Bundle()
                    AppProvider.getInstance().setTransactionUpdated(true)
                    bundle.putString(
                        "header_title",
                        fragment.getString(R.string.label_station_navigation_title)
                    )
                    fragment.navController()
                        .navigate(R.id.action_fichaPuntoFragment_to_threeDSErrorFragment, bundle, null)
                }
            }
        }

        /**
         * A result under "6986" hides the loader, and setting the listener again replaces the
         * earlier one for that key. A non-null authData opens the auth web view with isBase64
         * false. Otherwise, for a type 2 method not already waiting, the shared dialog is shown
         * and the waiting flag set, which stops a second show. In every other case, nothing
         * further happens.
         */
        @JvmStatic
        fun handleTransactionStart(fragment: FichaEstacionFragment, m: TransactionStartM) {
            AppLogger.logEmpty()
            fragment.setFragmentResultListener("6986") { _, _ -> fragment.hideLoading() }
            val challenge = m.payMethod
            val transactionId = challenge?.authData
            if (transactionId != null) {
                fragment.navController().navigate(
                    FichaEstacionFragmentDirections.actionFichaEstacionFragmentToLoadSibsAuthWebViewFragment(transactionId)
                        .apply { setIsBase64(false) }
                )
            } else if (fragment.selectedPayMethod?.type == 2 &&
                !fragment.evteRoViewModel.uiState.value.mbwayWaiting) {
                if (fragment.mbwayDialog == null) {
                    fragment.mbwayDialog = WaitingMbwayDialog(
                        fragment.getString(R.string.label_refueling)
                    )
                }
                fragment.mbwayDialog?.show(fragment.parentFragmentManager, null)
                fragment.evteRoViewModel.setMbwayWaiting(true)
            }
        }
    }
}
