package app.settings.params

import androidx.compose.foundation.lazy.LazyListScope
import app.subscriptions.ui2.SectionHeaderKeys

/**
 * Kind selects which header set and which LazyItemContent kinds are used; milestones use 1, 3, 5
 * and subscriptions 2, 4, 6.
 */
class SectionsBuilder(
    private val milestones: List<*>,
    private val subscriptions: List<*>,
    private val onItemClick: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val scope = value as LazyListScope
        when (kind) {
            0 -> {
                // Empty milestones add neither header nor rows, so an empty list leaves no bare
                // header.
                if (milestones.isNotEmpty()) {
                    scope.item(content = ConsentFragmentComponent.firstHeader)
                    val milestonesSize = milestones.size
                    val milestonesContent = LazyItemContent(1, milestones, onItemClick)
                    scope.items(
                        milestonesSize,
                        null,
                        null,
                        ComposableLambda(milestonesContent, true, -561210302),
                    )
                }
                // In kind 0 the subscription section is also dropped when empty.
                if (subscriptions.isNotEmpty()) {
                    scope.item(content = ConsentFragmentComponent.secondHeader)
                    val subscriptionsSize = subscriptions.size
                    val subscriptionsContent = LazyItemContent(2, subscriptions, onItemClick)
                    scope.items(
                        subscriptionsSize,
                        null,
                        null,
                        ComposableLambda(subscriptionsContent, true, 2061989867),
                    )
                }
            }

            1 -> {
                if (milestones.isNotEmpty()) {
                    scope.item(content = SectionHeaderKeys.firstHeader)
                    val milestonesSize = milestones.size
                    val milestonesContent = LazyItemContent(3, milestones, onItemClick)
                    scope.items(
                        milestonesSize,
                        null,
                        null,
                        ComposableLambda(milestonesContent, true, 793158152),
                    )
                }
                // In kind 1 the second header is always added, so with no subscriptions it shows
                // alone with zero rows.
                scope.item(content = SectionHeaderKeys.secondHeader)
                val subscriptionsSize = subscriptions.size
                val subscriptionsContent = LazyItemContent(4, subscriptions, onItemClick)
                scope.items(
                    subscriptionsSize,
                    null,
                    null,
                    ComposableLambda(subscriptionsContent, true, 1284741677),
                )
            }

            else -> {
                if (milestones.isNotEmpty()) {
                    scope.item(content = SectionHeaderKeys.thirdHeader)
                    val milestonesSize = milestones.size
                    val milestonesContent = LazyItemContent(5, milestones, onItemClick)
                    scope.items(
                        milestonesSize,
                        null,
                        null,
                        ComposableLambda(milestonesContent, true, 1410769554),
                    )
                }
                // As in kind 1, the fourth header appears even when subscriptions is empty.
                scope.item(content = SectionHeaderKeys.fourthHeader)
                val subscriptionsSize = subscriptions.size
                val subscriptionsContent = LazyItemContent(6, subscriptions, onItemClick)
                scope.items(
                    subscriptionsSize,
                    null,
                    null,
                    ComposableLambda(subscriptionsContent, true, 337083469),
                )
            }
        }
    }
}
