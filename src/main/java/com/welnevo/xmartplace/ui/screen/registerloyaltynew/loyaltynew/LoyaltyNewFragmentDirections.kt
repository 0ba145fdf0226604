package com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.loyalty.ActionLoyaltyToCongratulations
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment

/** Where the club's sign-up form leads (nav_graph's loyaltyNewFragment actions). */
object LoyaltyNewFragmentDirections {
    /** The new member's welcome, which goes on to where the join started. */
    fun actionLoyaltyNewFragmentToCongratulationsGowFragment(openSource: BecomeToGowFragment.OpenSource): NavDirections =
        ActionLoyaltyToCongratulations(openSource)

    fun actionLoyaltyNewFragmentToRfidEntryPointFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loyaltyNewFragment_to_rfidEntryPointFragment)
}
