package station.ui

import androidx.compose.runtime.Composer
import app.home.HomeEventHandler
import app.ui2.StationListContent
import compose.ComposeHelpers
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import loyalty2.LoyaltyCardState

/**
 * Holds every argument so the composable can be re-invoked with the same inputs.
 */
public class StationListLambda(
    val uiState: LoyaltyCardState,
    val onRefresh: () -> Unit,
    val items: List<Any?>,
    val onItemSelect: (Any?) -> Unit,
    val onBack: () -> Unit,
    val selectedItem: StationItem,
    val cards: List<Any?>,
    val onMore: () -> Unit,
    val config: HomeEventHandler,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Forces the lowest changed bit on the captured flags before passing them, so the content
        // recomposes with its saved arguments rather than the caller's changed value.
        val updated = ComposeHelpers.updateChangedFlags(changedFlags or 0x1)
        StationListContent(uiState, onRefresh, items, onItemSelect, onBack, selectedItem, cards, onMore, config, composer, updated)
    }
}
