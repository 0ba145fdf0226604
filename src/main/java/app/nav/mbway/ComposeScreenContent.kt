package app.nav.mbway

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.home.HomeActions
import app.home.HomeEventHandler
import app.linkicon.LinkIcon
import app.linkicon.Orientation
import app.theme2.Dimens2
import app.ui2.MenuItemContent
import app.ui2.HomeContent
import com.welnevo.xmartplace.ui.screen.newhome.HomeFragment
import com.welnevo.xmartplace.ui.screen.newhome.ProfileFragment
import loyalty.qr.cashier.DispatchFunction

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
            2 -> {
                run {
                    val fragment = receiver as HomeFragment
                    val t = fragment.homeHeaderDataModel.value
                    HomeContent(t, HomeActions(fragment, 1), fragment.pendingMessageState.value, HomeEventHandler(fragment, 0), HomeActions(fragment, 2), fragment.stationCardState.value, fragment.uiState.value, HomeActions(fragment, 3), HomeEventHandler(fragment, 1))
                }
            }
            3 -> {
                val fragment = receiver as ProfileFragment
                val t = fragment.getString(2132018994)
                val u = Orientation.VERTICAL
                val w = LinkIcon(false, null, null, u)
                val x = DispatchFunction(fragment, 14)
                val t0 = PaddingValues(top = Dimens2.sectionTopPadding)
                MenuItemContent(t, w, { x() }, t0)
            }
            else -> {
                // The snapshot observer lambda of the first commit waits in ComposeScreenContent.2.kt.
            }
        }
    }
}
