package app.settings.params

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.MilestoneCard
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import app.theme2.Dimens2 as Spacing

/**
 * One class serves every lazy-list row kind; kind selects the branch and how items and onItemClick
 * are cast, so callers must pair each kind with matching arguments (kinds 3-6 and the nav entry
 * wait in LazyItemContent.2.kt).
 */
class LazyItemContent(
    private val kind: Int,
    private val items: Any?,
    private val onItemClick: Any?,
) {

    @Composable
    operator fun invoke(index: Int) {
        when (kind) {
            0, 1, 2 -> {
                @Suppress("UNCHECKED_CAST")
                val list = items as List<Any?>
                @Suppress("UNCHECKED_CAST")
                val onClick = onItemClick as (Any?) -> Unit
                // The click handler captures index, kind and list, so a click reports the row
                // that was composed.
                val click = ListItemClickLambda(index, kind, list, onClick)
                val mod = Modifier.clickable { click() }
                MilestoneCard(
                    mod.padding(horizontal = Spacing.horizontal, vertical = Spacing.vertical),
                    list[index] as MilestoneDomainModel,
                )
            }
        }
    }
}
