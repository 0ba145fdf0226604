/*
 * Shows the plug-in step of a charging flow in a Compose view and listens for four broadcast
 * actions through PlugInReceiver instances. It then routes to the next screen from a pricing
 * info's charging status combined with the status field. init reads the navigation arguments,
 * registers the receivers, starts tracking the transaction reference and sets content whose resume
 * effect re-registers them, while pause or dispose removes them. nav acts only while
 * plugInFragment is the current destination. showErrorDialog clears the pending reference and
 * posts a message dialog 100 ms later on the main handler.
 */
package com.welnevo.xmartplace.ui.screen.plugin

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.AnalyticsHelper
import app.dispatch2.FutureListener
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.api.models.pricinginfo.PricingInfoM
import com.welnevo.xmartplace.api.models.stations.OperatorId
import com.welnevo.xmartplace.api.models.user.UserM
import com.welnevo.xmartplace.ui.screen.MActivity
import app.ui.binding.PlugInBinding as PlugInFragmentBinding
import app.dialog2.MessageDialog
import kotlinx.coroutines.flow.MutableStateFlow
import app.card.options.ClickDispatcher
import logging.LoggerHolder
import app.plugin.PlugInFragmentArgs
import app.plugin.PlugInReceiver
import app.plugin.PlugInToPairingAction
import app.plugin.PlugInToRecargaAction
import app.ui2.SessionManager2
import app.dialog.findNavControllerOrNull as navControllerOrNull
import app.dialog.registerReceiverSafely
import app.dialog.unregisterReceiverSafely
import writer.AppPreferences

class PlugInFragment: AnalyticsHelper<PlugInFragmentBinding>() {
    /**
     * Assigned in init, so nav and the navigation actions that read it must not run before init.
     */
    lateinit var args: PlugInFragmentArgs
    /**
     * Read by nav only when chargingStatus is 3 or 6; while it is null, neither of those branches
     * does anything.
     */
    var status: Int? = null
    var pricingInfo: PricingInfoM? = null
    /**
     * Taken from the "serializable_data" argument, falling back to args.transactionId; when both
     * are null, no transaction is tracked.
     */
    var serializableData: String? = null

    /**
     * Bound to the main looper, so the delayed dialog post in showErrorDialog runs on the UI
     * thread.
     */
    val handler = Handler(Looper.getMainLooper())
    val pref = AppPreferences.instance
    /**
     * Read once when the fragment is constructed; nav uses it to pick the guest or the regular
     * EVSE check screen.
     */
    val user: UserM = pref.user
    val pending: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Each receiver gets this fragment and its own integer code, and each is registered under a
     * separate action string below.
     */
    val chargeStatusObserver = PlugInReceiver(this, 0)
    val transactionStatusObserver = PlugInReceiver(this, 2)
    val transactionVoucherObserver = PlugInReceiver(this, 3)
    val chargeEvseStatusObserver = PlugInReceiver(this, 1)

    /**
     * Called on pause or dispose and just before navigating to pairing.
     */
    fun removeObservers() {
        unregisterReceiverSafely(chargeStatusObserver)
        unregisterReceiverSafely(transactionStatusObserver)
        unregisterReceiverSafely(transactionVoucherObserver)
        unregisterReceiverSafely(chargeEvseStatusObserver)
    }

    private fun registerObservers() {
        // Unregistering first means a receiver is not registered twice when the resume effect runs
        // after init has already registered it.
        removeObservers()
        registerReceiverSafely(chargeStatusObserver, "charge_status_reponse")
        registerReceiverSafely(transactionStatusObserver, "transation_status_reponse")
        registerReceiverSafely(transactionVoucherObserver, "transation_voucher_alliance")
        registerReceiverSafely(chargeEvseStatusObserver, "charge_evse_status_reponse")
    }

    override fun getViewBinding(): PlugInFragmentBinding
        = PlugInFragmentBinding.inflate(layoutInflater)

    override fun init() {
        setupScreenAnalytics(buildScreenModel())
        LoggerHolder.logger.debug()
        args = navArgs<PlugInFragmentArgs>().value
        LoggerHolder.logger.logValue("PLUGIN: ", "${args.chargeDetailModel}")
        LoggerHolder.logger.logValue("PLUGIN: ", "${args.chargerId}")
        LoggerHolder.logger.logValue("PLUGIN: ", "${args.transactionId}")
        LoggerHolder.logger.logValue("PLUGIN: ", args.operatorId)
        LoggerHolder.logger.logValue("PLUGIN: ", OperatorId.fromId(args.operatorId).toString())
        LoggerHolder.logger.logValue("PlugIn - operator: ", "${args.chargeOperatorId}")
        // The serializable value is cast to String?, so a missing key falls through to the
        // transaction id.
        serializableData =
            arguments?.getSerializable("serializable_data") as String? ?: args.transactionId

        disableBackPressed()
        (requireActivity() as MActivity)
            .setBottomBarVisible(false)
        (requireActivity() as AppCompatActivity)

        // A direct registration at init; registerObservers repeats it on resume after removing the
        // receivers first.
        registerReceiverSafely(chargeStatusObserver, "charge_status_reponse")
        registerReceiverSafely(transactionStatusObserver, "transation_status_reponse")
        registerReceiverSafely(transactionVoucherObserver, "transation_voucher_alliance")
        registerReceiverSafely(chargeEvseStatusObserver, "charge_evse_status_reponse")
        serializableData?.let {
            SessionManager2.getApp().trackTransaction(it)
        }

        binding.composeView.setContent {
            ScreenContent {
                // The observers are removed when the composition pauses or is disposed, so updates
                // are not handled while the fragment is off screen. They are registered again on
                // resume.
                LifecycleResumeEffect(Unit) {
                    registerObservers()
                    onPauseOrDispose {
                        removeObservers()
                    }
                }

                SidePlugInBox {}
            }
        }
    }

    /**
     * The parameter shadows the pricingInfo field. Example: chargingStatus 3 with status 11
     * removes the receivers and opens pairing with the transaction and station ids.
     */
    fun nav(pricingInfo: PricingInfoM?) {
        LoggerHolder.logger.debug()
        // only react while the expected destination is the current one
        if (navControllerOrNull()?.currentDestination?.id != R.id.plugInFragment) {
            return
        }
        LoggerHolder.logger.trace()
        val value = pricingInfo?.chargingStatus
        // Statuses 5 and 4 end in the cancel dialog; a null pricingInfo or status matches no
        // branch and nothing happens.
        if (value == 5 || value == 4) {
            val toastMessage: String = getString(R.string.error_charge_canceled)
            showErrorDialog(toastMessage)

        } else if (value == 2 || value == 1 || value == 8) {
            // With a null transactionId, no navigation takes place.
            args.transactionId?.let {
                findNavController().navigate(
                    PlugInToRecargaAction(it).apply {
                        LoggerHolder.logger.logValue("Pairing - operator PLUGIN apply: ", "${args.chargeOperatorId}")
                        // The operator id goes into the action's values map so the destination can
                        // read it.
                        this.values.put("chargeOperatorId", args.chargeOperatorId)
                    }
                )
            }

        } else if (value == 3) {
            if (status == 11) {
                removeObservers()
                args.transactionId?.let {
                    findNavController().navigate(
                        PlugInToPairingAction(
                            it,
                            args.stationId
                        ).apply {
                            this.values.put("chargeOperatorId", args.chargeOperatorId)
                        })
                }
            }
            else if (status == 6 || status == 7 || status == 8) {
                val toastMessage: String = getString(R.string.error_charge_canceled)
                showErrorDialog(toastMessage)
            }
            else if (status == 5 || status == 4 || status == 10) {
                // Statuses 5, 4 and 10 go to the payment-refused screen, passing its header title
                // as a bundle argument.
                SessionManager2.getApp().setDradaNix(true)
                findNavController().navigate(
                    R.id.action_fichaPuntoFragment_to_threeDSErrorFragment,
                    Bundle().apply {
                        putString("header_title", getString(R.string.title_charge_payment_refused))
                    },
                    null
                )
            }
        }
        else if (value == 6) {
            // Only status 12 acts here; it sets the flag and clears the pending reference before
            // branching on the guest flag.
            if (status == 12) {
                SessionManager2.getApp().setDradaNix(true)
                SessionManager2.getApp().clearPendingReference()
                if (user.isInvitado) {
                    findNavController().navigate(R.id.action_plugInFragment_to_evseCheckGuestFragment, null, null)
                } else {
                    findNavController().navigate(R.id.action_actionPlugInFragmentToEvseCheckFragment, null, null)
                }
            }
        }
    }

    /**
     * The page fields are fixed strings, and stationName becomes empty when the preference is
     * null.
     */
    fun buildScreenModel(): ScreenModel {
        return ScreenModel(
            userLogin = "si",
            pageName = "gow/recarga_electrica/enchufa",
            pageType = "fragment",
            pageHierarchy = "recarga electrica - enchufa",
            pageLevel1 = "recarga electrica",
            pageLevel2 = "enchufa",
            stationName = pref.stationName ?: ""
        )
    }

    fun showErrorDialog(toastMessage: String) {
        // Sets the same flag and clears the pending reference, as the status-12 path does, before
        // building the dialog.
        SessionManager2.getApp().setDradaNix(true)
        SessionManager2.getApp().clearPendingReference()
        MessageDialog(false).apply {
            showVersion = false
            setTitle(toastMessage)
            setAnimationRes(R.raw.anim_info_3e)
            setMessage(this@PlugInFragment.getString(R.string.label_accept))
            // The click handling is delegated to a ClickDispatcher with code 2, the dialog and
            // this fragment.
            clickListener = ClickDispatcher(2, this, this@PlugInFragment)
        }.also { messageDialog ->
            handler.postDelayed(FutureListener(1, messageDialog, this), 100)
        }
    }
}
