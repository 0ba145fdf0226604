/*
 * Runs the screen shown while a vehicle charges. init registers five broadcast receivers, starts
 * the charge-point session and builds a Compose screen: ReadyScreen normally, or
 * StoppedRechargeScreen when dradaNix is set. The receivers call back into the fragment, and the
 * companion's handleTransactionStatus turns each transaction status into a finish, an error dialog
 * or nothing. stopCharge sends a stop request through the presenter, using the EVSE socket and the
 * session ID saved from the last transaction event. finishCharge, the error dialog and
 * navigateAfterEvent all set navigated, so finishCharge navigates at most once; onDestroy cancels
 * the timer and unregisters the receivers.
 */
package com.welnevo.xmartplace.ui.screen.recargavehiculo

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import app.ui.base.AnalyticsHelper
import com.airbnb.lottie.LottieDrawable
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.evse.EvseSocketM
import com.welnevo.xmartplace.api.models.transaction.TransactionSocketM
import com.welnevo.xmartplace.new_architecture.features.transaction.domain.model.Invoice
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.binding.RecargarVehiculoBinding
import app.dialog2.MessageDialog
import app.events.SavingEvents
import app.dialog.logDebug
import app.dialog.logInfo
import app.dialog.registerReceiverSafely as registerReceiver
import app.dialog.showView
import app.dialog.unregisterReceiverSafely as unregisterReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.recharge.SpinnerLoader
import logging.LoggerHolder
import logging.AppLogger
import app.presenter.ChartPresenter
import app.recharge.ChargeStatusReceiver
import app.recharge.RecargarVehiculoFragmentArgs
import app.recharge.RechargeCountdownTimer
import app.recharge.ToDradaNixAction
import writer.AppPreferences

class RecargarVehiculoFragment :
    AnalyticsHelper<RecargarVehiculoBinding>(),
    SavingEvents {

    /**
     * Read once when the fragment is constructed; stopCharge fetches the user again instead of
     * using this value.
     */
    val user = AppPreferences.getUser()
    private val pref = AppPreferences
    /**
     * Filled from args.transactionId in init and passed to startSession; when it is null, no
     * session is started.
     */
    private var chargePointId: String? = null

    /**
     * Guards finishCharge: once true, later finish events neither unregister receivers nor
     * navigate again.
     */
    private var navigated: Boolean = false

    /**
     * Session ID from the last non-null transaction event; it stays null until one arrives and is
     * sent with the stop request.
     */
    private var transactionId: String? = null

    /**
     * stopCharge only sends a request when this is non-null.
     */
    var evseSocket: EvseSocketM? = null
    private lateinit var args: RecargarVehiculoFragmentArgs
    /**
     * Replaced in init after any previous timer is cancelled, and cancelled in onDestroy.
     */
    var countDownTimer: RechargeCountdownTimer? = null
    var invoice: Invoice = Invoice()
    var loadingSpinner: SpinnerLoader? = null
    /** Read by the pricing event (FutureListener 14): a charge stopped once it went on goes to the stopped screen, one that never did shows its error. */
    var chargeStarted: Boolean = false
    /**
     * Collected as Compose state by ReadyScreen, so setting it recomposes that screen; init sets
     * it to true to show the initial loader.
     */
    val loadingState = MutableStateFlow(false)
    /**
     * Chooses which Compose screen init builds and what the stop button does. As a plain Boolean,
     * changing it later does not trigger a recompose by itself.
     */
    var dradaNix: Boolean = false

    /**
     * Used to post the error dialog on the main thread after a short delay.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // Observadores de los eventos de la carga
    private val chargeStatusObserver = ChargeStatusReceiver(0, this)
    private val transactionStatusObserver = ChargeStatusReceiver(3, this)
    private val subscriptionObserver = ChargeStatusReceiver(2, this)
    private val voucherObserver = ChargeStatusReceiver(4, this)
    private val evseStatusObserver = ChargeStatusReceiver(1, this)


    fun createChargingScreenModel(): ScreenModel {
        return ScreenModel(
            "si",
            "gow/recarga_electrica/recargando_vehiculo",
            "fragment",
            "recarga electrica - recargando vehiculo",
            "recarga electrica",
            "recarga finalizada",
            "detener la carga",
            stationName = pref.stationName ?: ""
        )
    }

    /**
     * Same analytics fields as the charging model, but for the disconnected state; the station
     * name falls back to an empty string.
     */
    fun createDisconnectedScreenModel(): ScreenModel {
        return ScreenModel(
            "si",
            "gow/recarga_electrica/recargando_vehiculo/detener_la_recarga",
            "fragment",
            "recarga electrica - vehiculo desconectado",
            "recarga electrica",
            "recargando vehiculo",
            "detener la carga",
            stationName = pref.stationName ?: ""
        )
    }

    companion object {

        /**
         * Ends the app-wide session and drops the pending reference. Called when a charge
         * finishes, and by the stop button when dradaNix is set.
         */
        fun clearSession() {
            XmartApp.instance.clearSession(true)
            XmartApp.instance.clearPendingReference()
        }

        fun handleTransactionStatus(
            fragment: RecargarVehiculoFragment,
            transaction: TransactionSocketM?
        ) {
            AppLogger.logInfo("RecargarVehiculoFragment: ", "TRANSACTION")

            // Fields are only updated from a non-null event; a null event also matches no branch
            // below, so it does nothing.
            if (transaction != null) {
                fragment.transactionId = transaction.getSessionID()
                fragment.transactionStatus = transaction.status
            }
            when (transaction?.status) {
                11 -> fragment.finishCharge()
                // These statuses clear the stored pending charge before the error dialog appears,
                // so no pending charge remains afterwards.
                6, 7, 12, 8 -> {
                    AppLogger.logInfo("DradaNixFragment: ", "TRANSACTION_DENIED")
                    AppPreferences.setPendingCharge(null)
                    val msg = fragment.getString(R.string.error_charge_canceled)
                    fragment.showErrorDialog(msg)
                }
                // These statuses finish after 200 ms on the main looper rather than at once;
                // navigated still limits finishCharge to one navigation.
                5, 4, 10 -> Handler(Looper.getMainLooper()).postDelayed({ fragment.finishCharge() }, 200)
            }
        }
    }

// =================================================
// UI setup / observers
// =================================================

    override fun getViewBinding(): ViewBinding =
        RecargarVehiculoBinding.inflate(layoutInflater)



    private val presenter: ChartPresenter = ChartPresenter(this)

    /**
     * Starts at 11, the same value that makes handleTransactionStatus finish, and is overwritten
     * by each non-null transaction event.
     */
    var transactionStatus: Int = 11

    override fun init() {
        setupScreenAnalytics(createChargingScreenModel())


        XmartApp.instance.logAppsFlyerEvent("af_view_recharge_selection")
        // Args must be read first, because chargePointId, the header flags and the finish action
        // all depend on them.
        args = navArgs<RecargarVehiculoFragmentArgs>().value
        // La actividad contenedora debe ser una AppCompatActivity
        requireActivity() as AppCompatActivity
        (requireActivity() as MActivity).setBottomBarVisible(false)

        chargePointId = args.transactionId
        invoice = invoice.copy(rechargeType = 2)

        // Registro de observadores
        registerReceiver(
            chargeStatusObserver,
            "charge_status_reponse"
        )
        registerReceiver(
            transactionStatusObserver,
            "transation_status_reponse"
        )
        registerReceiver(
            evseStatusObserver,
            "charge_evse_status_reponse"
        )
        registerReceiver(
            voucherObserver,
            "transation_voucher_alliance"
        )
        registerReceiver(
            subscriptionObserver,
            "subscription_info"
        )

        disableBackPressed()

        // Mostrar loader inicial mientras preparamos la sesión
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // This is set inside a coroutine dispatched to Main, so the loader turns on after init
            // returns rather than immediately.
            loadingState.value = true
        }

        // Iniciar la sesión del punto de carga
        chargePointId?.let { id ->
            XmartApp.instance.startSession(
                chargePointId = id
            )
        }

        // Compose UI
        binding.composeView.setContent {
            if (dradaNix){
                StoppedRechargeScreen(
                    title = "ctm_stopped_title".translate(),
                    message = "ctm_stopped_success_message".translate(),
                    buttonText = "ctm_stopped_button".translate(),
                    onButtonClick = { finishCharge() },
                    showButton = false,
                    animationFormat = false,
                    stationName = pref.stationName ?: ""
                )
            }else{
                // finishCharging calls finishCharge and then clearSession; finishCharge already
                // clears the session when it runs, so the second call repeats that step.
                ReadyScreen(
                    onStopClick = { stopCharge() },
                    finishCharging = {
                        finishCharge()
                        clearSession()
                    },
                    showErrorDialog = { showErrorDialog("cannot_stop_charge".translate()) },
                    navigateAfterEvent = {
                        navigated = true
                        viewLifecycleOwner.lifecycleScope.launch {
                            // Polls every 50 ms until the fragment is attached and has a view, and
                            // gives up if it is being removed or detached, because requireContext
                            // and requireActivity below need an attached fragment.
                            while (!isAdded || view == null) {
                                delay(50)
                                if (isRemoving || isDetached) return@launch
                            }
                            // Restarts MActivity in a new task and closes this activity; if that
                            // throws, it falls back to popping the back stack.
                            try {
                                val intent = Intent(requireContext(), MActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                requireActivity().finish()
                            } catch (_: Exception) {
                                findNavController().navigateUp()
                            }
                        }
                    },
                    loadingState = loadingState.collectAsState().value,
                    fragment = this
                )
            }

        }


        // Event listener para parada
        binding.stopButton.setOnClickListener {
            // With dradaNix set, the button only clears the session; otherwise it sends a stop
            // request.
            if (dradaNix){
                clearSession()
            }else stopCharge()
        }

        // Inicialización de vista
        binding.lottieBatteryCharge.showView()
        binding.lottieBatteryCharge.setAnimation(R.raw.battery_charging_animation)
        binding.lottieBatteryCharge.playAnimation()
        // The battery animation loops until the view goes away.
        binding.lottieBatteryCharge.repeatCount = LottieDrawable.INFINITE

        // The CEME title is set only when a pending charge is stored; without one, the layout's
        // default visibility stays.
        AppPreferences.getPendingCharge()?.let {
            binding.tvCemeTitle.visibility = if (it.isCeme) View.VISIBLE else View.GONE
        }

        // The discount row shows only for alliance charges passed in the navigation args.
        binding.llEndesaDiscount.visibility =
            if (args.isAlliance) View.VISIBLE else View.GONE

        // Cancelling first keeps a repeated init from leaving an older timer running.
        countDownTimer?.cancel()
        countDownTimer = RechargeCountdownTimer(0, this)
        countDownTimer?.start()

        if(args.isPendingEventLoader){
            // The spinner is created only for pending-event loads, and it is given showLoading and
            // hideLoading to drive.
            loadingSpinner = SpinnerLoader(this, { showLoading() }, ::hideLoading)
        }

    }

    /**
     * Cancels the timer and unregisters all five receivers, so later broadcasts no longer reach
     * the fragment; finishCharge may already have unregistered them.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        unregisterReceiver(chargeStatusObserver)
        unregisterReceiver(transactionStatusObserver)
        unregisterReceiver(evseStatusObserver)
        unregisterReceiver(voucherObserver)
        unregisterReceiver(subscriptionObserver)
    }


    /**
     * Muestra un diálogo de error con el mensaje indicado.
     */
    fun showErrorDialog(message: String) {
        // The given message becomes the dialog title, and the accept label becomes its body text.
        val dialog = MessageDialog(false).apply {
            showVersion = false
            setTitle(message)
            setAnimationRes(R.raw.error)
            setMessage(this@RecargarVehiculoFragment.getString(R.string.label_accept))
        }
        // Accepting sets navigated so that a later finish event cannot navigate. It also clears
        // the pending charge and restarts MActivity, falling back to navigateUp if that throws.
        dialog.clickListener = View.OnClickListener {
            dialog.dismiss()
            navigated = true
            AppPreferences.setPendingCharge(null)

            try {
                val intent = Intent(requireContext(), MActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                requireActivity().finish()
            } catch (_: Exception) {
                findNavController().navigateUp()
            }
        }
        // Posting through mainHandler shows the dialog on the main thread after 100 ms, whichever
        // thread called this method.
        mainHandler.postDelayed({
            dialog.show(parentFragmentManager, "ErrorDialog")
        }, 100)
    }

// =================================================
// Acciones principales
// =================================================



    fun stopCharge() {
        AppLogger.logDebug("RecargarVehiculoFragment - operator: ", args.chargeOperatorId.toString())
        showLoading()
        // The request goes out only after an EVSE socket has been received; the operator ID is
        // converted to Long, or null when absent.
        evseSocket?.let { evseSocket ->
            val user = AppPreferences.getUser()
            val id = evseSocket.id
            val transactionId = transactionId
            val operator = args.chargeOperatorId?.toLong()
            presenter.stopChargeRequest(user, id, transactionId, operator)
        }

    }

    fun finishCharge() {
        // Only the first call unregisters the receivers and navigates; later calls from other
        // status events fall through.
        if(!navigated) {
            unregisterReceiver(chargeStatusObserver)
            unregisterReceiver(transactionStatusObserver)
            unregisterReceiver(evseStatusObserver)
            unregisterReceiver(voucherObserver)
            unregisterReceiver(subscriptionObserver)

            // The destination gets the transaction and station IDs from the args, plus isCeme when
            // a pending charge is stored.
            val action = ToDradaNixAction(
                args.transactionId,
                args.stationId
            )
            AppPreferences.getPendingCharge()?.let {
                action.values.put("isCeme", it.isCeme)
            }

            // The session and pending charge are cleared before navigating, so the next screen
            // starts without them.
            clearSession()
            AppPreferences.setPendingCharge(null)
            // Navigation is posted to the view so it runs after the current main-thread work; with
            // no view it is skipped, yet navigated is still set below.
            view?.post { findNavController().navigate(action) }
            navigated = true
        }

    }
}
