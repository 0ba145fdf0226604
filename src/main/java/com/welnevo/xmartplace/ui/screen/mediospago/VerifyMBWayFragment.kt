/*
 * Shows the MB Way verification screen for a phone number, with the clock time by which the
 * payment notification should arrive, and then waits for the transaction result. init fills the
 * texts from the navigation arguments, registers statusReceiver for the transaction status
 * broadcast and opens the session socket for the transaction id. onDestroy undoes both of these.
 * navigateToMode is the exit path to the information screen with a given mode.
 */
package com.welnevo.xmartplace.ui.screen.mediospago

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBinding
import app.nav.mbway.ActionVerifyMbWayToInformation
import app.nav.mbway.HiltMbWayFragment
import app.nav.mbway.MbWayTransactionReceiver
import app.nav.mbway.VerifyMbWayFragmentArgs
import app.ui.binding.AbstractTextBinding
import extensions.registerReceiver
import extensions.unregisterReceiver
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.ui.screen.informacion.InformationFragment
import java.util.Calendar
import app.ui2.SessionManager2

class VerifyMBWayFragment :
    HiltMbWayFragment<AbstractTextBinding>() {

    companion object {
        @JvmStatic
        fun navigateToMode(fragment: VerifyMBWayFragment, mode: InformationFragment.Modes) {
            fragment.findNavController()
                .navigate(
                    ActionVerifyMbWayToInformation(mode),
                    // Pop back up to the destination currently shown
                    fragment.findNavController().currentBackStackEntry?.destination?.id?.let {
                        navOptions { popUpTo(it) }
                    },
                )
        }
    }

    override fun getViewBinding(): ViewBinding = AbstractTextBinding.inflate(layoutInflater)

    private val navArgs by navArgs<VerifyMbWayFragmentArgs>()

    override fun init() {
        binding.includedBinding.title.text = getString(R.string.verify_mbway)
        val numberTelephone = navArgs.phoneNumber
        val notificationTime = navArgs.notificationTime
        binding.subtitleText.text = numberTelephone

        val actualTime = Calendar.getInstance()
        // The deadline is now plus notificationTime minutes. At 14:50 with 15 minutes the text
        // reads "15 h 5 min", because the minutes are not zero-padded.
        actualTime.add(Calendar.MINUTE, notificationTime)

        val hour = actualTime.get(Calendar.HOUR_OF_DAY)
        val minutes = actualTime.get(Calendar.MINUTE)
        binding.titleText.text =
            getString(
                R.string.notification_verify_mbway,
                "$hour h $minutes min",
                notificationTime,
            )
        // The receiver is registered before the socket opens, so a status sent once the socket is
        // connected already has a listener.
        registerReceiver(
            statusReceiver,
            "transation_status_reponse",
        )
        XmartApp.connectSessionSocket(
            SessionManager2.getInstance(),
            navArgs.transactionId,
        )
    }

    /**
     * Built when the fragment is constructed, so it exists before init registers it and until
     * onDestroy unregisters it.
     */
    @JvmField
    val statusReceiver =
        MbWayTransactionReceiver(
            this,
        )

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(statusReceiver)
        SessionManager2.getInstance().disconnectSocket(true)
    }
}
