/*
 * Welcome screen at the end of the club join flow. init logs the screen view, hides the bottom
 * bar, and gives the toolbar a close that leads home. It fills one Compose view with a message and
 * a continue button. Continue calls navigateBySource, which maps the openSource argument to the
 * screen the flow began from. Some branches add stored preference values or set flags on the
 * generated directions. A source with no branch of its own goes home.
 */
package com.welnevo.xmartplace.ui.screen.registrogow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.navArgs
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.dialog.makeInvisible
import app.dialog.showView
import app.ui.base.AnalyticsHelper
import app.ui.binding.ConstraintComposeFieldBinding
import app.ui2.NavigationHelper
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.analytic.ScreenModel
import com.welnevo.xmartplace.new_architecture.features.promotional_codes.presentation.model.TypeCodes
import com.welnevo.xmartplace.ui.screen.MActivity
import writer.AppPreferences

class CongratulationsGowFragment : AnalyticsHelper<ConstraintComposeFieldBinding>() {
    /**
     * openSource decides where navigateBySource goes.
     */
    val args: CongratulationsGowFragmentArgs by navArgs()

    override fun getViewBinding() = ConstraintComposeFieldBinding.inflate(layoutInflater)

    override fun init() {

        setupScreenAnalytics(createScreenModel())

        (requireActivity() as MActivity).setBottomBarVisible(false)
        binding.includedBinding.titleText.text = getString(R.string.become_to_gow)

        binding.includedBinding.btnActionBack.makeInvisible()
        binding.includedBinding.btnActionClose.showView()
        binding.includedBinding.btnActionClose.setOnClickListener{
            navigateFromToolbar("CongratulationsGow", R.id.actionCongratulationsGowFragmentToHome)
        }

        binding.composeView.setContent {
            TopContent()
        }
    }

    /**
     * Each branch makes exactly one navigate call. Example: OPENED_FROM_REGISTER matches no case,
     * so the else branch sends the user home.
     */
    fun navigateBySource() {
        when(args.openSource) {
            BecomeToGowFragment.OpenSource.OPENED_FROM_HOME -> NavigationHelper.findNavController(this).navigate(CongratulationsGowFragmentDirections.actionCongratulationsGowFragmentToHomeFragment())
            BecomeToGowFragment.OpenSource.OPENED_FROM_RFID -> NavigationHelper.findNavController(this).navigate(CongratulationsGowFragmentDirections.actionCongratulationsGowFragmentToRfidEntryPointFragment())
            BecomeToGowFragment.OpenSource.OPENED_FROM_COOL_TABS -> {
                // Defaults to "", so an empty URL is passed when none is stored.
                val url = AppPreferences.getInstance().getString("url_cool_tabs", "")
                NavigationHelper.findNavController(this).navigate(
                    CongratulationsGowFragmentDirections.actionCongratulationsGowFragmentToCoolTabsFragment(
                        url
                    )
                )
            }
            // apply sets the flags on the directions object before navigate, so they travel as
            // arguments of that action.
            BecomeToGowFragment.OpenSource.OPENED_FROM_INVITE_FRIENDS -> NavigationHelper.findNavController(this).navigate(
                CongratulationsGowFragmentDirections.actionCongratulationsGowFragmentToInviteFriendsFragment().apply {
                    comesFromInviteFriends = true
                    registerLoyalty = true
                }
            )
            BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE_MGM -> NavigationHelper.findNavController(this).navigate(
                CongratulationsGowFragmentDirections.actionCongratulationsGowFragmentToPromoCodeDetailFragment(
                    TypeCodes.MGM,
                    AppPreferences.getInstance().getString("code_mgm_referrer", null)
                ).apply {
                    comesFromEnterCode = true
                    registerLoyalty = true
                }
            )
            // The CUP and plain enter-code sources lead to the same destination with getCode set;
            // they differ only in the bundle keys set earlier in the flow.
            BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE_CUP -> NavigationHelper.findNavController(this).navigate(
                CongratulationsGowFragmentDirections.actionCongratulationsGowFragmentToEnterPromoCodesFragment().apply { getCode = true }
            )
            BecomeToGowFragment.OpenSource.OPENED_FROM_ENTER_CODE -> NavigationHelper.findNavController(this).navigate(
                CongratulationsGowFragmentDirections.actionCongratulationsGowFragmentToEnterPromoCodesFragment().apply { getCode = true }
            )
            // Subscriptions is reached through its own action, with no extra arguments.
            BecomeToGowFragment.OpenSource.OPENED_FROM_SUBSCRIPTIONS -> NavigationHelper.findNavController(this).navigate(CongratulationsGowFragmentDirections.actionCongratulationsGowFragmentToSubscriptions())
            else -> NavigationHelper.findNavController(this).navigate(CongratulationsGowFragmentDirections.actionCongratulationsGowFragmentToHomeFragment())
        }
    }

    /** The welcome message and the button that continues to where the join flow started. */
    @Composable
    private fun TopContent() {
        Column(
            Modifier.padding(16.dp)
        ) {
            Text(text = getString(R.string.become_to_gow), fontSize = 22.sp)
            // Placed in the Column under the message, with the 16 dp padding coming from the
            // Column rather than the button.
            SubscriptionButtons.StyledButton(
                text = getString(R.string.btn_continue),
                style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                onClick = { navigateBySource() },
                modifier = Modifier,
            )
        }
    }

    companion object {
        /**
         * Takes seven values, one more level than the join screen's model, which marks this screen
         * as a step below it.
         */
        fun createScreenModel() = ScreenModel(
            "si",
            "gow/club_gow/hazte_socio/bienvenido_al_club",
            "fragment",
            "club gow - hazte socio - bienvenido al club",
            "club gow",
            "hazte socio",
            "bienvenido al club"
        )
    }
}
