package station.ui

import androidx.compose.runtime.Composable
import app.home.HomeEventHandler
import app.ui2.HomeContent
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
) {
    // Home's content, which the first commit names StationListContent here and HomeContent in
    // ComposeScreenContent kind 2 (the same nine arguments): one body, HomeContent.
    @Composable
    operator fun invoke() {
        HomeContent(uiState, onRefresh, items, onItemSelect, onBack, selectedItem, cards, onMore, config)
    }
}
