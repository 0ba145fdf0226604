package com.welnevo.xmartplace.ui.screen.mgm

import android.os.Bundle
import androidx.navigation.NavDirections
import com.welnevo.xmartplace.R

/** The member-get-member reminder's three buttons; each passes whether it came from an invite link. */
object MgmReminderDialogFragmentDirections {
    fun actionDialogFragmentToRegisterFragment(isFromMgmDeepLink: Boolean): NavDirections =
        FromReminder(R.id.action_dialogFragment_to_registerFragment, isFromMgmDeepLink)

    fun actionDialogFragmentToLoginFragment(isFromMgmDeepLink: Boolean): NavDirections =
        FromReminder(R.id.action_dialogFragment_to_loginFragment, isFromMgmDeepLink)

    fun actionDialogFragmentToInviteFriendFragment(isFromMgmDeepLink: Boolean): NavDirections =
        FromReminder(R.id.action_dialogFragment_to_inviteFriendFragment, isFromMgmDeepLink)

    private data class FromReminder(override val actionId: Int, val isFromMgmDeepLink: Boolean) : NavDirections {
        override val arguments: Bundle get() = Bundle().apply { putBoolean("isFromMgmDeepLink", isFromMgmDeepLink) }
    }
}
