package app.nav.mbway

import androidx.compose.runtime.Composable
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
