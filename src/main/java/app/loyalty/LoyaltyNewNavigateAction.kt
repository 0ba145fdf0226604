/*
 * Handles leaving the loyalty sign-up screen without joining: it records analytics, then navigates
 * according to where the fragment was opened from. The fragment's ownerViewModel value must be a
 * LoyaltyNewFragmentArgs, because the cast throws otherwise. When isSignUp is false, two "no"
 * analytics entries are recorded first. The navigation event is sent on every call, before any
 * navigation happens.
 */
package app.loyalty

import app.ui2.NavigationHelper
import com.welnevo.xmartplace.api.models.analytic.EventModel
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragment
import com.welnevo.xmartplace.ui.screen.registerloyaltynew.loyaltynew.LoyaltyNewFragmentDirections
import com.welnevo.xmartplace.ui.screen.registrogow.BecomeToGowFragment
import writer.AppPreferences

class LoyaltyNewNavigateAction(private val _fragment: LoyaltyNewFragment): Function0<Unit> {
    override fun invoke() {
        if ((_fragment.ownerViewModel.value as LoyaltyNewFragmentArgs).isSignUp.not()) {
            _fragment.registeredGoEventAnalytics("no")
            _fragment.registeredGoPropertyAnalytics("no")

        }

        _fragment.setupEventAnalytics(
            EventModel(
                "navigation",
                "clic enlace",
                "¡bien hecho! ahora, hablemos de tu ahorro con marcaclub en otro momento"
            ),
            LoyaltyNewFragment.createScreenModel()
        )

        // Opening from home also clears the pending navigation stored in AppPreferences before
        // popping the back stack. Opening from RFID moves forward to the RFID entry point instead
        // of going back. The other named sources just pop the back stack, and an unlisted source
        // leaves the user on this screen.
        when (_fragment.openSource) {
            BecomeToGowFragment.OpenSource.OPENED_FROM_HOME -> {
                AppPreferences.setPendingNavigation(null)
                NavigationHelper.findNavController(_fragment).popBackStack()
            }
            BecomeToGowFragment.OpenSource.OPENED_FROM_RFID -> {
                NavigationHelper.findNavController(_fragment).navigate(
                    LoyaltyNewFragmentDirections.actionLoyaltyNewFragmentToRfidEntryPointFragment()
                )
            }
            BecomeToGowFragment.OpenSource.OPENED_FROM_COOL_TABS -> {
                NavigationHelper.findNavController(_fragment).popBackStack()
            }
            BecomeToGowFragment.OpenSource.OPENED_FROM_INVITE_FRIENDS -> {
                NavigationHelper.findNavController(_fragment).popBackStack()
            }
            BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE_MGM -> {
                NavigationHelper.findNavController(_fragment).popBackStack()
            }
            BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE_CUP -> {
                NavigationHelper.findNavController(_fragment).popBackStack()
            }
            BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE -> {
                NavigationHelper.findNavController(_fragment).popBackStack()
            }
            BecomeToGowFragment.OpenSource.OPENED_FROM_SUBSCRIPTIONS -> {
                NavigationHelper.findNavController(_fragment).popBackStack()
            }
            else -> {
            }
        }
    }
}
