package app.nav.mbway

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons
import com.welnevo.xmartplace.ui.screen.mediospago.AddMBWayMethodFragment
import loyalty.qr.cashier.DispatchFunction
import app.home.HomeActions
import app.home.HomeEventHandler
import app.ui2.HomeContent
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment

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
                val buttonText = fragment.getString(2132017273)
                // The style's last argument follows checkedState, so the button's state tracks
                // the checkbox on each recomposition.
                val u = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, fragment.checkedState)
                val v = DispatchFunction(fragment, 9)
                val x = PaddingValues(top = Dimens2.topPadding)
                SubscriptionButtons.StyledButton(buttonText, u, onClick = { v() }, paddingValues = x, showIcon = true)
            }
            2 -> {
                run {
                    val fragment = receiver as HomeFragment
                    val t = fragment.homeHeaderDataModel.value
                    HomeContent(t, HomeActions(fragment, 1), fragment.pendingMessageState.value, HomeEventHandler(fragment, 0), HomeActions(fragment, 2), fragment.stationCardState.value, fragment.uiState.value, HomeActions(fragment, 3), HomeEventHandler(fragment, 1))
                }
            }
            else -> {
                // The snapshot observer lambda of the first commit waits in ComposeScreenContent.2.kt.
            }
        }
    }
}
