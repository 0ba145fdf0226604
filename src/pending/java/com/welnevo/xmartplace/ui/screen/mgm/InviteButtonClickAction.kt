/*
 * Click handler for the invite button built by InviteFriendContentLambda. It always sends a "clic
 * boton" event first. It then shares the promo through MActivity when hasLoyalty is true, or
 * otherwise navigates to BecomeToGowFragment when navArgs has openSource or comesFromInviteFriends
 * set. When none of these holds, only the event is sent.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.MActivity
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment
import androidx.navigation.fragment.findNavController

class InviteButtonClickAction(private val fragment: InviteFriendFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.trackEvent(
            eventName = "clic boton",
            label = fragment.getString(2132019025) + "_" + fragment.getString(2132019021) + "_" + fragment.getString(
                R.string.mgm__button_invite_frieds
            )
        )
        // hasLoyalty is checked first, so navArgs are ignored for loyal users. The activity cast
        // throws if the host activity is not an MActivity.
        if (fragment.hasLoyalty) {
            (fragment.requireActivity() as MActivity).shareMgmPromo(
                fragment.viewModel.referralCode,
                fragment.binding.tvCode.text.toString()
            )
        } else if (fragment.navArgs.openSource) {
            // Both navigation branches build the same action with the same two arguments, so it
            // makes no difference which flag matched.
            val action = InviteFriendFragmentToBecomeToGowFragment()
            val navController = fragment.findNavController()
            action.arguments.put("comesFromInviteFriends", true)
            action.arguments.put("openSource", BecomeToGowFragment.OpenSource.OPENED_FROM_INVITE_FRIENDS)
            navController.navigate(action)

        } else if (fragment.navArgs.comesFromInviteFriends) {
            val action = InviteFriendFragmentToBecomeToGowFragment()
            val navController = fragment.findNavController()
            action.arguments.put("comesFromInviteFriends", true)
            action.arguments.put("openSource", BecomeToGowFragment.OpenSource.OPENED_FROM_INVITE_FRIENDS)
            navController.navigate(action)
        }
    }
}
