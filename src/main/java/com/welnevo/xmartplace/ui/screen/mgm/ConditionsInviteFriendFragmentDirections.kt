package com.welnevo.xmartplace.ui.screen.mgm

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

/** Where the invite conditions lead: their regulations, on the terms screen. */
object ConditionsInviteFriendFragmentDirections {
    fun actionConditionsRegulationsInviteFriend(): NavDirections =
        ActionOnlyNavDirections(R.id.action_conditions_regulations_invite_friend)
}
