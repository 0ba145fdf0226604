/*
 * Offers joining the club. init logs the screen view, hides the bottom bar, colours the status
 * bar, sets up a toolbar whose close leads home, and fills two Compose areas with text and a join
 * button. The button's click is a BecomeToGowTrackingAction, which reads this fragment's
 * args.openSource and reuses createScreenModel for its event. OpenSource is the flag passed along
 * the join flow so the later welcome screen can return the user to where they started.
 */
package com.welnevo.xmartplace.ui.screen.registrogow

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.SubscriptionButtons
import androidx.navigation.fragment.navArgs
import app.dialog.makeInvisible
import app.dialog.showView
import app.ui.base.AnalyticsHelper
import app.ui.binding.ComposeDoubleBinding
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.ui.screen.MActivity

class BecomeToGowFragment : AnalyticsHelper<ComposeDoubleBinding>() {
    /**
     * Public because BecomeToGowTrackingAction reads openSource from it.
     */
    val args : BecomeToGowFragmentArgs by navArgs()

    override fun getViewBinding() = ComposeDoubleBinding.inflate(layoutInflater)

    override fun init() {

        setupScreenAnalytics(createScreenModel())

        (requireActivity() as MActivity).setBottomBarVisible(false)
        // The status bar colour is changed on the activity's window and is not restored by this
        // fragment.
        requireActivity().window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.colorTabBarItem)
        binding.includedBinding.titleText.text = getString(R.string.become_to_gow)

        binding.includedBinding.btnActionBack.makeInvisible()
        binding.includedBinding.btnActionClose.showView()
        binding.includedBinding.btnActionClose.setOnClickListener {
            // The first argument identifies this screen to navigateFromToolbar; the second is the
            // action taken.
            navigateFromToolbar("BecomeToGow", R.id.actionBecomeToGowFragmentToHome)
        }

        binding.composeTop.setContent { TopContent() }
        binding.composeBottom.setContent { BottomContent() }
    }

    /** What the club offers. */
    @Composable
    private fun TopContent() {
        Text(text = getString(R.string.register_loyalty__join_the_club), fontSize = 22.sp, modifier = Modifier.padding(16.dp))
    }

    /** The join button: logs it and goes on to the congratulations screen. */
    @Composable
    private fun BottomContent() {
        SubscriptionButtons.StyledButton(
            text = getString(R.string.become_to_gow),
            style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
            onClick = BecomeToGowTrackingAction(this),
            modifier = Modifier.padding(16.dp),
        )
    }

    /**
     * Both the join action and CongratulationsGowFragment branch on these constants.
     * OPENED_FROM_REGISTER has no branch of its own in either: it yields an empty bundle and,
     * later, the home destination.
     */
    enum class OpenSource {
        OPENED_FROM_HOME, OPENED_FROM_RFID, OPENED_FROM_REGISTER, OPENED_FROM_COOL_TABS, OPENED_FROM_INVITE_FRIENDS, OPENED_FROM_ENTER_CODE_MGM, OPENED_FROM_ENTER_CODE_CUP, OPENED_FROM_ENTER_CODE, OPENED_FROM_SUBSCRIPTIONS
    }

    companion object {
        /**
         * In the companion so BecomeToGowTrackingAction can attach the same screen model to its
         * click event.
         */
        fun createScreenModel() = ScreenModel(
            "si",
            "gow/club_gow/hazte_socio",
            "fragment",
            "club gow - hazte socio",
            "club gow",
            "hazte socio"
        )
    }
}
