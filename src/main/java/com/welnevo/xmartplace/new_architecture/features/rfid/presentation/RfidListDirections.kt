/*
 * Builds the navigation steps out of the rfid entry point and the card list. Each step pairs a nav
 * graph action id with a Bundle whose keys the target's Args.fromBundle reads back. Steps with no
 * arguments use ActionOnlyNavDirections; the rest are small NavDirections classes that build a new
 * Bundle each time arguments is read.
 */
package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.rfid.presentation.model.RfidCardUi

/** The card the assign screen (the activation screen, by its card uid) starts from; null asks for a new one. */
data class RfidAssignArgs(val cardNumber: String?)

/**
 * A null receiver gives RfidAssignArgs(null), so the assign screen gets no uid; a card with number
 * X gives RfidAssignArgs(X).
 */
fun RfidCardUi?.toArg(): RfidAssignArgs = RfidAssignArgs(this?.cardNumber)

/** The entry point's move to the card list. */
class IgnoreRfidCardAction : NavDirections {
    override val actionId: Int get() = R.id.action_rfidEntryPointFragment_to_rfidListFragment
    /**
     * Returns a new empty Bundle on every read, so the list gets no arguments from the entry
     * point.
     */
    override val arguments: Bundle get() = Bundle()
}

object RfidEntryPointFragmentDirections {
    fun actionRfidEntryPointFragmentToKongNavigation(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rfidEntryPointFragment_to_kongNavigation)
}

object RfidListFragmentDirections {
    fun actionRfidListFragmentToRfidAssignFragment(args: RfidAssignArgs): NavDirections = ActionRfidListFragmentToRfidAssignFragment(args)

    /** The card request (the list's request links). */
    fun actionRfidListFragmentToRfidRequestCardFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rfidListFragment_to_rfidRequestCardFragment)

    fun actionRfidListFragmentToRfidDisableCardFragment(cardId: String?): NavDirections = ActionRfidListFragmentToRfidDisableCardFragment(cardId)

    /** A blocked card's help, with the card's number to give when calling. */
    fun actionRfidListFragmentToRfidHelpFragment(customerNumber: String?): NavDirections = ActionRfidListFragmentToRfidHelpFragment(customerNumber)

    /**
     * As data classes, two directions with equal arguments compare equal.
     */
    data class ActionRfidListFragmentToRfidAssignFragment(val args: RfidAssignArgs) : NavDirections {
        override val actionId: Int get() = R.id.action_rfidListFragment_to_rfidAssignFragment
        // The card number goes under rfidCardUid, the same key the disable action uses; a null
        // number is stored as null and reads back as null.
        override val arguments: Bundle get() = Bundle().apply { putString("rfidCardUid", args.cardNumber) }
    }

    data class ActionRfidListFragmentToRfidDisableCardFragment(val cardId: String?) : NavDirections {
        override val actionId: Int get() = R.id.action_rfidListFragment_to_rfidDisableCardFragment
        /**
         * Must match the key that RfidDisableCardFragmentArgs.fromBundle reads, or the disable
         * screen gets a null cardId.
         */
        override val arguments: Bundle get() = Bundle().apply { putString("rfidCardUid", cardId) }
    }

    data class ActionRfidListFragmentToRfidHelpFragment(val customerNumber: String?) : NavDirections {
        override val actionId: Int get() = R.id.action_rfidListFragment_to_rfidHelpFragment
        /**
         * Matches the key that RfidHelpFragmentArgs.fromBundle reads back as a nullable
         * customerNumber.
         */
        override val arguments: Bundle get() = Bundle().apply { putString("customerNumber", customerNumber) }
    }
}
