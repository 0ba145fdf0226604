/*
 * Runs the screen shown while a fuel pump is being opened for a pending refuel, and reacts to
 * socket status messages. On init it resolves the refuel id from the arguments and registers three
 * socket receivers, each built with this fragment and its own index; onResume connects the socket
 * for that id, and onDestroy unregisters the receivers and disconnects. onRefuelingSocketMessage
 * saves the pending refuel in preferences, then shows the pump as open, cancels payment or
 * navigates onward. The resumed and navigateOnResume flags let a completion that arrives while
 * paused be carried out in onResume.
 */
package com.welnevo.xmartplace.ui.screen.repostajevehiculo

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.card.options.FragmentArgumentsProvider
import app.dialog.hideView
import app.dialog.logMessage
import extensions.registerReceiver
import app.dialog.showView
import extensions.unregisterReceiver
import app.backpress.BackPressCallback as QrPendingState
import app.refuel.socket.RefuelingSocketReceiver
import app.refuel.socket.RepostajeVehiculoFragmentArgs as RepostajeVehiculoArgs
import app.refuel.socket.RepostajeVehiculoToDirections
import app.ui.base.AnalyticsHelper
import app.ui.base.AnalyticsNoOpAction
import app.ui.binding.RepostajeVehiculoBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.error.Error
import com.welnevo.xmartplace.api.models.fueling.PumpStartM
import com.welnevo.xmartplace.api.models.fueling.RefuelingSocketM
import com.welnevo.xmartplace.domain_data.PendingRefuelData
import com.welnevo.xmartplace.ui.screen.MActivity
import com.google.gson.Gson
import logging.LoggerHolder
import app.ui2.ButtonComposables
import com.welnevo.xmartplace.XmartApp.Companion.getAppContext
import androidx.viewbinding.ViewBinding
import writer.AppPreferences

class RepostajeVehiculoFragment :
    AnalyticsHelper<RepostajeVehiculoBinding>() {

    /**
     * Id of the refuel being tracked; it stays null until init resolves it, and while it is null
     * onResume does not connect the socket.
     */
    var pendingRefuelId : String? = null
    var navigateOnResume: Boolean = false
    /**
     * True between onResume and onPause; the status handler navigates directly only while it is
     * true, and otherwise defers.
     */
    var resumed: Boolean = false
    val pref: AppPreferences
    val fuelingStatusReceiver: RefuelingSocketReceiver
    val transactionStatusReceiver: RefuelingSocketReceiver
    val transactionFuelingReceiver: RefuelingSocketReceiver
    /**
     * Chooses how a status 3 or 6 message ends; it starts at 1, which the handler maps to no
     * action.
     */
    var fuelingStep: Int


    init {
        fuelingStep = 1
        pref = AppPreferences.instance
        // Each receiver gets this fragment plus a distinct index 0, 1 or 2, and init registers
        // each one under a different action name.
        this.fuelingStatusReceiver = RefuelingSocketReceiver(this, 0)
        this.transactionStatusReceiver = RefuelingSocketReceiver(this, 1)
        this.transactionFuelingReceiver = RefuelingSocketReceiver(this, 2)
    }

    override fun getViewBinding(): ViewBinding {
        // Inflated with no parent and attachToRoot false, so the layout's own root is returned,
        // and it must be a RelativeLayout for the cast below.
        val inflate: View = layoutInflater.inflate(R.layout.fragment_repostaje_vehiculo, null as ViewGroup?, false)
        val id = R.id.llEspera
        // Each required view is looked up by id; a missing one throws NullPointerException naming
        // the resource, so a layout mismatch fails at binding time instead of at first use.
        val llEspera =
            inflate.findViewById<LinearLayout>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    inflate.resources.getResourceName(
                        id
                    )
                ))
        val id2 = R.id.llListo
        val llListo =
            inflate.findViewById<LinearLayout>(id2)
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    inflate.resources.getResourceName(
                        id2
                    )
                ))
        val id3 = R.id.tvSupplier
        val tvSupplier =
            inflate.findViewById<TextView>(id3)
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    inflate.resources.getResourceName(
                        id3
                    )
                ))
        return RepostajeVehiculoBinding(
            inflate as RelativeLayout,
            llEspera,
            llListo,
            tvSupplier
        )
    }

    override fun init() {
        val screenModel = ScreenModel()
        screenModel.logged = "si"
        screenModel.screenPath = "gow/repostaje/abriendo_surtidor"
        screenModel.screenType = "fragment"
        screenModel.screenTitle = "repostaje - abriendo surtidor"
        screenModel.section = "repostaje"
        screenModel.subsection = "abriendo surtidor"
        screenModel.stationName = pref.stationName ?: ""
        getAppContext().logAppsFlyerEvent("af_view_refuel_selection")
        (requireActivity() as MActivity).setBottomBarVisible(false)
        (requireActivity() as MActivity).setSecureScreen(true)
        // Tied to viewLifecycleOwner, so the callback is removed with the view rather than piling
        // up each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            QrPendingState(1, true)
        )
        val arguments = arguments
        // An id passed under "serializable_data" takes priority; the navigation arguments are
        // parsed for transactionId only when it is absent.
        pendingRefuelId = arguments?.getSerializable("serializable_data") as String?
        if (pendingRefuelId == null) {
            val repostajeVehiculoArgs = RepostajeVehiculoArgs.fromBundle(
                FragmentArgumentsProvider(this, 14)
                    .invoke() as Bundle
            )
            pendingRefuelId = repostajeVehiculoArgs.transactionId
        }


        // Registration happens on every init, and removal happens only in onDestroy through
        // unregisterReceivers.
        registerReceiver(fuelingStatusReceiver, "fueling_status_reponse")
        registerReceiver(transactionStatusReceiver, "transation_status_reponse")
        registerReceiver(transactionFuelingReceiver, "transation_fueling_reponse")
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceivers()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Connects on every resume while a refuel id is known; with a null id nothing is
        // connected.
        pendingRefuelId?.let {
            logMessage(
                LoggerHolder,
                "depuro",
                "init Socket"
            )
            getAppContext().connectSocket(it, true)
        }
        // Completes a navigation that was requested while paused. The flag is reset here.
        if (navigateOnResume) {
            navigateOnResume = false
            val navigate =
                RepostajeVehiculoToDirections(
                    pendingRefuelId
                )
            ButtonComposables.findNavController(this).navigate(navigate)
        }


    }

    /**
     * Ends the refuel as cancelled: it logs the cancelled screen, then overwrites pending_ref with
     * serialized null so no pending refuel can be read back, and closes the socket before the
     * error is shown.
     */
    fun showPaymentCancelled() {
        val screenModel = ScreenModel()
        screenModel.logged = "si"
        screenModel.screenPath = "gow/repostaje/pago_cancelado"
        screenModel.screenType = "fragment"
        screenModel.screenTitle = "repostaje - pago cancelado"
        screenModel.section = "repostaje"
        screenModel.subsection = "pago cancelado"
        screenModel.stationName = pref.stationName ?: ""
        setupScreenAnalytics(screenModel);
        AppPreferences.putString("pending_ref", Gson().toJson(null as Any?))
        getAppContext().disconnectSocket(true)
        showErrorCodes(Error("900001", "", ""), AnalyticsNoOpAction.UNIT_ONE)
    }

    /**
     * Reached from onDestroy and from the message handler; each call also disconnects the socket.
     */
    fun unregisterReceivers() {
        logMessage(LoggerHolder, "depuro", "unregister Recevier")
        unregisterReceiver(fuelingStatusReceiver)
        unregisterReceiver(transactionStatusReceiver)
        unregisterReceiver(transactionFuelingReceiver)
        getAppContext().disconnectSocket(true)
    }

    /**
     * Null messages are ignored. Every other message first updates the supplier label when a pump
     * is present and saves the pending refuel with its station id, before the error and status
     * checks decide the outcome.
     */
    fun onRefuelingSocketMessage(refuelingSocketM: RefuelingSocketM?) {
        if (refuelingSocketM != null) {
            val pump: PumpStartM? = refuelingSocketM.getPump()
            if (pump != null) {
                binding.tvSupplier.setText(
                    java.lang.String.format(
                        getString(R.string.label_supplier_no),
                        pump.getId()
                    ) as CharSequence
                )
            }
            val pendingRefuelData: PendingRefuelData = PendingRefuelData(
                pendingRefuelId,
                refuelingSocketM.getEsID()
            )
            // Saved before the error check, so an error message still writes this record before
            // showPaymentCancelled replaces it with serialized null.
            AppPreferences.putString("pending_ref", Gson().toJson(pendingRefuelData))
            val errorMessage = refuelingSocketM.getErrorMessage()
            // A non-empty error message ends the flow whatever the status is.
            if (errorMessage != null && !errorMessage.isEmpty()
            ) {
                unregisterReceivers()
                showPaymentCancelled()
                return
            }
            // Status 1 or 5 shows the open-pump panel, 4 cancels, and 3 or 6 depends on
            // fuelingStep. Any other status leaves only the label and the saved record changed.
            when (refuelingSocketM.getStatus()) {
                1, 5 -> {
                    val screenModel = ScreenModel()
                    screenModel.logged = "si"
                    screenModel.screenPath = "gow/repostaje/surtidor_abierto"
                    screenModel.screenType = "fragment"
                    screenModel.screenTitle = "repostaje - surtidor abierto"
                    screenModel.section = "repostaje"
                    screenModel.subsection = "surtidor abierto"
                    screenModel.stationName = pref.stationName ?: ""
                    setupScreenAnalytics(screenModel)
                    // Swaps the waiting panel for the ready panel; a repeated 1 or 5 message logs
                    // the screen again and leaves the same panels shown.
                    showView(binding.llListo)
                    hideView(binding.llEspera)
                }
                3, 6 -> {
                    when (fuelingStep) {
                        // For example, status 6 with fuelingStep 7 cancels payment, while
                        // fuelingStep 11 finishes the refuel below.
                        4, 5, 6, 7, 8, 10 -> showPaymentCancelled()
                        11 -> {
                            // Completion removes the receivers, disconnects and clears the pending
                            // reference before it navigates on with the tracked refuel id.
                            unregisterReceivers()
                            getAppContext().clearPendingReference()
                            // If the fragment is paused, navigation is deferred to onResume,
                            // where the nav controller can act again.
                            if (!resumed) {
                                navigateOnResume = true
                                return
                            }
                            val destination =
                                RepostajeVehiculoToDirections(
                                    pendingRefuelId
                                )
                            ButtonComposables.findNavController(
                                this
                            ).navigate(destination)
                        }
                    }
                }
                4 -> showPaymentCancelled()
            }
        }
    }

}
