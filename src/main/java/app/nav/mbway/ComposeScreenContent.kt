/*
 * Selects one of four Compose bodies by caseIndex and builds it from strings and state read from
 * the receiving fragment during composition. Index 0 is the add-method submit button, 1 is the
 * add-another-card button, 2 is the home screen content and 3 is the profile logout menu item.
 * Each branch passes click handling to DispatchFunction, HomeActions or HomeEventHandler objects
 * bound to that same fragment. Any index outside 0 to 3 composes nothing.
 */
package app.nav.mbway

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodFragment
import com.welnevo.xmartplace.ui.screen.mediospago.PaymentMethodsAddFirstBankCard
import loyalty.qr.cashier.DispatchFunction
import app.home.HomeActions
import app.home.HomeEventHandler
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.ui2.MenuItemContent
import app.ui2.HomeContent
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragment

/**
 * receiver is cast differently per caseIndex, so a receiver of the wrong type for its index throws
 * ClassCastException at composition time. The caller sets it on its compose view with
 * setContent { ComposeScreenContent(receiver, caseIndex)() }.
 */
class ComposeScreenContent(
    private val receiver: Any,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 -> {
                val fragment = receiver as AddMBWayMethodFragment
                val buttonText = fragment.getString(R.string.mbway_add_submit)
                // fragment.checkedState is the style's third argument, so this button's style
                // depends on the fragment's state, while case 1 always passes false.
                val u = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, fragment.checkedState)
                val v = DispatchFunction(fragment, 9)
                val x = PaddingValues(top = Dimens2.topPadding)
                // onClick wraps v in a new lambda. v itself is rebuilt on every composition of
                // this branch.
                SubscriptionButtons.StyledButton(buttonText, u, onClick = { v() }, paddingValues = x, showIcon = true)
            }
            1 -> {
                val fragment = receiver as PaymentMethodsAddFirstBankCard
                val t = fragment.getString(R.string.consumo_add_other_card)
                val u = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false)
                val v = DispatchFunction(fragment, 11)
                // The same horizontal padding is used for start and end, so the button stays
                // centred between equal margins.
                val x = Dimens2.horizontalPadding
                val y = PaddingValues(start = x, end = x, bottom = Dimens2.sectionBottomPadding)
                SubscriptionButtons.StyledButton(t, u, onClick = { v() }, paddingValues = y, showIcon = true)
            }
            2 -> {
                run {
                    val fragment = receiver as HomeFragment
                    val t = fragment.homeHeaderDataModel.value
                    // HomeContent gets four values read from the fragment at this moment (header,
                    // pending message, station card and UI state). It also gets five callback
                    // objects bound to the same fragment, which differ only by their index
                    // argument.
                    HomeContent(t, HomeActions(fragment, 1), fragment.pendingMessageState.value, HomeEventHandler(fragment, 0), HomeActions(fragment, 2), fragment.stationCardState.value, fragment.uiState.value, HomeActions(fragment, 3), HomeEventHandler(fragment, 1))
                }
            }
            3 -> {
                val fragment = receiver as ProfileFragment
                val t = fragment.getString(R.string.profile_logout)
                val u = Orientation.VERTICAL
                val w = LinkIcon(false, null, null, u)
                val x = DispatchFunction(fragment, 14)
                val t0 = PaddingValues(top = Dimens2.sectionTopPadding)
                // The logout item's click invokes x, which is bound to the profile fragment.
                MenuItemContent(t, w, { x() }, t0)
            }
            else -> {
                // The snapshot observer lambda of the first commit waits in ComposeScreenContent.2.kt.
            }
        }
    }
}
