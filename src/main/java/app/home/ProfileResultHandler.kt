/*
 * Handles callbacks from the profile screen, with the type code picking both the expected argument
 * type and the action. Code 0 shows a name, codes 1 to 3 react to view clicks by navigating, and
 * any other code logs the user out. A wrong argument type throws ClassCastException.
 */
package app.home

import android.view.View
import androidx.navigation.fragment.findNavController
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragment
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragmentDirections
import app.ui.binding.ProfileBinding
import app.ui2.SessionManager2
import app.dialog.findNavControllerOrNull
import app.dialog.navigateTo
import app.dialog.showView

class ProfileResultHandler(private val fragment: ProfileFragment, private val type: Int) : Function1<Any?, Unit> {
    override fun invoke(any: Any?) {
        when (type) {
            0 -> {
                val trimmed = any as String
                (fragment.binding as ProfileBinding).tvNombre.showView()
                (fragment.binding as ProfileBinding).tvNombre.text = trimmed
            }
            1 -> {
                any as View
                fragment.trackMenuEvent("beneficios_invita a un amigo")
                // The comesFromInviteFriends flag is set on the directions before they are used.
                fragment.findNavController().navigate(ProfileFragmentDirections.actionProfileFragmentToInviteFriendsFragment().apply {
                    comesFromInviteFriends = true
                })
            }
            2 -> {
                any as View
                fragment.findNavController().navigate(ProfileFragmentDirections.actionGlobalToMilestonesFragment())
            }
            3 -> {
                any as View
                fragment.findNavController().navigate(ProfileFragmentDirections.actionGlobalToSubscriptionsFragment())
            }
            else -> {
                // The Boolean is only cast and never read, so any Boolean value leads to logout.
                any as Boolean
                SessionManager2.getApp().logout()
                // Logout happens first, so if no nav controller is found the session is cleared
                // but the screen stays.
                fragment.findNavControllerOrNull()?.navigateTo(R.id.action_profileFragment_to_loginActivity)
            }
        }
    }
}
