/*
 * Populates a LazyListScope with up to two sections, milestones then subscriptions, each a single
 * lead item from SettingsParams followed by one LazyItemContent row per entry; kind selects the
 * layout, and onItemClick is handed to every row.
 */
package app.settings.params

import androidx.compose.foundation.lazy.LazyListScope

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
                // An empty list adds neither its lead item nor its rows, so with no milestones
                // only the subscriptions section appears.
                if (milestones.isNotEmpty()) {
                    scope.item { SettingsParams.thirdLambda() }
                    val milestonesSize = milestones.size
                    val milestonesContent = LazyItemContent(1, milestones, onItemClick)
                    scope.items(milestonesSize) { index -> milestonesContent(index) }
                }
                if (subscriptions.isNotEmpty()) {
                    scope.item { SettingsParams.fourthLambda() }
                    val subscriptionsSize = subscriptions.size
                    val subscriptionsContent = LazyItemContent(2, subscriptions, onItemClick)
                    scope.items(subscriptionsSize) { index -> subscriptionsContent(index) }
                }
            }

        }
    }
}
