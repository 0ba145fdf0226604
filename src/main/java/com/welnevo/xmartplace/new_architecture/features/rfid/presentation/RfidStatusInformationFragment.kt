/*
 * Waits for the result of an RFID charging start. The fragment registers two broadcast receivers,
 * then opens the transaction socket for the transaction id taken from its arguments. The receivers
 * hand each status to handleChargeStatus through the companion. Statuses 3, 11, 1 and 9 reset the
 * session, drop both receivers and move on to the plug-in screen. Statuses 13, 15, 16 and 17 are
 * ignored, so the screen keeps waiting. Any other value, null included, resets, drops the
 * receivers and shows a cancellation dialog.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.ui.base.AnalyticsHelper
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.api.models.stations.OperatorId
import com.welnevo.xmartplace.ui.screen.MActivity
import com.google.gson.JsonObject
import app.ui2.SessionManager2
import app.ui.binding.LottieLinearBinding
import app.dialog2.MessageDialog
import app.dialog.hideView
import app.dialog.registerReceiverSafely as registerReceiver
import app.dialog.unregisterReceiverSafely as unregisterReceiver
import app.rfid.RfidStatusInformationFragmentArgs
import app.rfid.TransactionBroadcastReceiver
import app.rfid.RemoteStatusBroadcastReceiver

class RfidStatusInformationFragment : AnalyticsHelper<LottieLinearBinding>() {
    /**
     * Supplies transactionId and chargeOperatorId; onward navigation reads both from here, not
     * from the field below.
     */
    private val navArgs by navArgs<RfidStatusInformationFragmentArgs>()
    /**
     * Assigned in init from the arguments and passed to the socket connection; reading it before
     * init throws UninitializedPropertyAccessException.
     */
    lateinit var transactionId: String
    /**
     * Holds the last status that the socket's broadcasts brought; null until one has arrived.
     */
    var statusCode: Int? = null

    /** The transaction's status (the socket's transaction) and the whole status (its voucher event), as their receivers read them. */
    val statusResponseListener = TransactionBroadcastReceiver(this)

    val voucherListener = RemoteStatusBroadcastReceiver(this)

    override fun getViewBinding(): LottieLinearBinding =
        LottieLinearBinding.inflate(layoutInflater, null, false)

    override fun init() = with(binding) {
        include.titleView.text = getString(R.string.preauth_confirmation)
        include.btnActionBack.hideView()
        // Bound to the view's lifecycle, so this swallowing callback is removed together with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back navigation is disabled on this screen
            }
        })

        (requireActivity() as MActivity).setBottomBarVisible(false)

        this@RfidStatusInformationFragment.transactionId = navArgs.transactionId

        // Tapping the title leaves for the sessions list and pops the back stack up to and
        // including permissionFragment, so back cannot return into this flow.
        binding.titleView.setOnClickListener {
            findNavController().navigate(
                RfidStatusInformationFragmentDirections.actionRfidStatusInformationFragmentToSessionsFragment(),
                navOptions {
                    popUpTo(R.id.permissionFragment) {
                        inclusive = true
                    }
                }
            )
        }

        // Both receivers are registered before the socket connects, so statuses broadcast once the
        // connection opens already have a listener.
        registerReceiver(voucherListener, "transation_voucher_alliance")
        registerReceiver(statusResponseListener, "transation_status_reponse")

        XmartApp.appContext.connectTransactionSocket(
            SessionManager2.getInstance(),
            transactionId
        )

        animationView.setImageResource(R.drawable.ic_rfid_card)
        animationView.repeatCount = 0
        hintView.setText(R.string.rfid_charging_summary)
        valueView.setText(R.string.checking_available_ports)
    }

    fun handleChargeStatus(status: Int?) {
        when (status) {
            3, 11, 1, 9 -> {
                resetRfidSession()
                unregisterReceiver(statusResponseListener)
                unregisterReceiver(voucherListener)
                // NavController.navigate throws IllegalArgumentException when the action is
                // unknown from the current destination, for example when a second success status
                // arrives after the screen has left; that case is only logged.
                try {
                    findNavController().navigate(
                        RfidStatusInformationFragmentDirections.actionRfidStatusInformationFragmentToChargePlugInFragment(
                            navArgs.chargeOperatorId,
                            navArgs.transactionId,
                            OperatorId.UNKNOWN.id,
                            null
                        ),
                        navOptions {
                            launchSingleTop = true
                        }
                    )
                } catch (e: IllegalArgumentException) {
                    Log.e("NavigationError", "Navigation action cannot be found or executed.", e)
                }
            }

            // Returning here leaves the receivers registered, so a later status is still handled
            // by this method.
            13, 15, 16, 17 -> {
                return
            }

            else -> {
                resetRfidSession()
                unregisterReceiver(statusResponseListener)
                unregisterReceiver(voucherListener)

                val errorTitle = getString(R.string.error_charge_canceled)
                val acceptText = getString(R.string.label_accept)
                val dialog = MessageDialog(false).apply {
                    showVersion = false
                    title = errorTitle
                    setAnimationRes(R.raw.lottie_error)
                    setButtonText(acceptText)
                    clickListener = MessageDialog.ClickListener.buttonMessageClick { dismiss() }
                }
                // The dialog is shown 100 ms later through a Handler on the calling thread's
                // looper, under this fragment's child fragment manager.
                Handler().postDelayed({ dialog.show(childFragmentManager, null) }, 100)
            }
        }
    }

    companion object {
        /** The receivers' way in: the status for [fragment]. */
        fun handleChargeStatus(fragment: RfidStatusInformationFragment, status: Int?) = fragment.handleChargeStatus(status)

        /**
         * Marks the shared SessionManager2 session active and clears its pending reference; it
         * needs no fragment instance, so the status paths and onDestroy can all call it.
         */
        private fun resetRfidSession() {
            XmartApp.appContext.run {
                SessionManager2.getInstance().setActive(true)
                SessionManager2.getInstance().run {
                    clearPendingReference()
                }
            }
        }
    }

    /**
     * Unregisters and resets again even when handleChargeStatus already did, so each way out, the
     * title tap included, ends with the session reset.
     */
    override fun onDestroy() {
        unregisterReceiver(statusResponseListener)
        unregisterReceiver(voucherListener)
        resetRfidSession()
        super.onDestroy()
    }
}
