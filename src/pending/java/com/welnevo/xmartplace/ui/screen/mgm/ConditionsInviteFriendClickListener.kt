/*
 * Handles two clicks on ConditionsInviteFriendFragment by action. Action 0 logs "click aspa" and
 * calls r() on the fragment's nav controller. Any other action logs "clic enlace" and dials the
 * number held in a string resource.
 */
package com.welnevo.xmartplace.ui.screen.mgm

import android.view.View
import app.ui2.NavigationHelper
import app.dialog.IntentUtils

class ConditionsInviteFriendClickListener(
    val fragment: ConditionsInviteFriendFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.trackNavigationEvent("click aspa", fragment.getString(2132019013) + "_atras")
                NavigationHelper.findNavController(fragment).r()
            }
            else -> {
                fragment.trackNavigationEvent("clic enlace", fragment.getString(2132019013) + "_llamar")
                IntentUtils.dialPhone(fragment.requireContext(), fragment.getString(2132020187))
            }
        }
    }
}
