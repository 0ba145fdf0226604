package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi

/** The card the assign screen (the activation screen, by its card uid) starts from; null asks for a new one. */
data class RfidAssignArgs(val cardNumber: String?)

fun RfidCardUi?.toArg(): RfidAssignArgs = RfidAssignArgs(this?.cardNumber)

/** The entry point's move to the card list. */
class IgnoreRfidCardAction : NavDirections {
    override val actionId: Int get() = R.id.action_rfidEntryPointFragment_to_rfidListFragment
    override val arguments: Bundle get() = Bundle()
}

object RfidEntryPointFragmentDirections {
    fun actionRfidEntryPointFragmentToKongNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rfidEntryPointFragment_to_kongNavigation)
}

object RfidListFragmentDirections {
    fun actionRfidListFragmentToRfidAssignFragment(args: RfidAssignArgs): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.action_rfidListFragment_to_rfidAssignFragment
        override val arguments: Bundle get() = Bundle().apply { putString("rfidCardUid", args.cardNumber) }
    }

    /** The card request (the list's request links). */
    fun actionRfidListFragmentToRfidRequestCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rfidListFragment_to_rfidRequestCardFragment)

    fun actionRfidListFragmentToRfidDisableCardFragment(cardId: String?): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.action_rfidListFragment_to_rfidDisableCardFragment
        override val arguments: Bundle get() = Bundle().apply { putString("rfidCardUid", cardId) }
    }

    /** A blocked card's help, with the card's number to give when calling. */
    fun actionRfidListFragmentToRfidHelpFragment(customerNumber: String?): NavDirections = object : NavDirections {
        override val actionId: Int get() = R.id.action_rfidListFragment_to_rfidHelpFragment
        override val arguments: Bundle get() = Bundle().apply { putString("customerNumber", customerNumber) }
    }
}
