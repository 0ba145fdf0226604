package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.rfid.ActionRfidStatusInformationToPlugIn
import com.welnevo.xmartplace.R
import app.rfid.ActionRfidActivationToAddPaymentMethod
import app.rfid.ActionRfidActiveAgainToDetail
import app.rfid.ActionRfidBlockedToRfidUnlock
import app.rfid.ActionWelcomeRfidFragmentToRfidActivationFragment

/** The rfid screens' next steps, as the nav graph's actions hold them. */
object WelcomeRfidFragmentDirections {
    /** From the welcome screen to the card number (activation) screen. */
    fun actionWelcomeRfidFragmentToScanRfidFragment(): NavDirections = ActionWelcomeRfidFragmentToRfidActivationFragment()
}

object RfidActivationFragmentDirections {
    /** From the card number to the payment method step, with the typed uid. */
    fun actionRfidActivationFragmentToRfidScanFragment(rfidUid: String): NavDirections = ActionRfidActivationToAddPaymentMethod(rfidUid)
}

object RfidActiveAgainFragmentDirections {
    /** From the reactivated card to the detail of the transaction that unlocked it. */
    fun actionRfidActivationAgainFragmentToRfidScanFragment(transactionId: String?): NavDirections = ActionRfidActiveAgainToDetail(transactionId)
}

object RfidBlockedFragmentDirections {
    /** From the blocked card to its unlock (pay the debt), which leads to the card active again. */
    fun actionRfidBlockedFragmentToRfidActiveAgainFragment(rfidCardUid: String): NavDirections = ActionRfidBlockedToRfidUnlock(rfidCardUid)
}

object RfidStatusInformationFragmentDirections {
    /** From the charge's confirmation to the user's sessions (the consumption list). */
    fun actionRfidStatusInformationFragmentToSessionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rfidStatusInformationFragment_to_sessionsFragment)

    /** The confirmed charge goes on to the plug-in screen; the station is not known here. */
    fun actionRfidStatusInformationFragmentToChargePlugInFragment(chargeOperatorId: String, transactionId: String, operatorId: String, stationId: String?): NavDirections =
        ActionRfidStatusInformationToPlugIn(chargeOperatorId, transactionId, operatorId)
}
