/*
 * Serves three different callbacks from one class, chosen by caseIndex, casting p1 and target to
 * the types that case needs. Case 0 fills a LazyRow with one slot per item. Case 1 passes a number
 * to an ItemFilter. Any other case rebuilds a sheet's drag anchors from a measured size. It then
 * picks a target value for the sheet's anchored-draggable state.
 */
package app.pager

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.DraggableAnchorsConfig
import androidx.compose.material3.MapDraggableAnchors
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize
import app.station.dialog.DialogActionLambda
import app.storage.ItemFilter
import kotlin.jvm.internal.Lambda
import sheet.SheetContentBuilder

class LazyRowBuilderLambda(
    private val spacing: Float,
    private val caseIndex: Int,
    private val target: Any?,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Each slot is drawn by one shared LazyRowItemContent, and spacing is used as the
                // slot width in dp.
                val scope = p1 as LazyListScope
                val items = target as ArrayList<@Composable () -> Unit>
                val itemCount = items.size
                val itemContent = LazyRowItemContent(items, spacing)
                scope.items(itemCount) { index -> itemContent(this, index) }
            }
            1 -> {
                // nudgePoint is called with spacing and the value only when isInside returns
                // false.
                val value = (p1 as Number).toLong()
                val filter = target as ItemFilter
                if (!filter.isInside()) {
                    filter.nudgePoint(spacing, value)
                }
            }
            else -> {
                // SheetContentBuilder fills a DraggableAnchorsConfig from spacing, the measured
                // size and the sheet state. Its anchors then become a MapDraggableAnchors.
                val sizeValue = p1 as IntSize
                val holder = target as SheetState
                val block = SheetContentBuilder(spacing, sizeValue, holder)
                val builder = DraggableAnchorsConfig<SheetValue>()
                block.invoke(builder)
                val entries = builder.anchors
                val anchorMap = MapDraggableAnchors(entries)
                val state = holder.anchoredDraggableState
                // Prefer partially expanded, then expanded, otherwise hidden.
                val targetValue = when (state.targetValue) {
                    SheetValue.Hidden -> SheetValue.Hidden
                    SheetValue.Expanded, SheetValue.PartiallyExpanded -> when {
                        entries.containsKey(SheetValue.PartiallyExpanded) -> SheetValue.PartiallyExpanded
                        entries.containsKey(SheetValue.Expanded) -> SheetValue.Expanded
                        else -> SheetValue.Hidden
                    }
                }
                // Anchors are replaced only when they differ, so an unchanged measurement leaves
                // the state alone.
                if (state.anchors != anchorMap) {
                    state.anchors = anchorMap
                    val action = DialogActionLambda(16, state, targetValue)
                    val mutex = state.dragMutex.mutex
                    // tryLock does not wait. When it succeeds, the action runs while holding the
                    // lock, and finally releases the lock even if the action throws. When it
                    // fails, only dragTarget is recorded.
                    val locked = mutex.tryLock(null)
                    if (locked) {
                        try {
                            action.invoke()
                        } finally {
                            mutex.unlock(null)
                        }
                    }
                    if (!locked) {
                        state.dragTarget = targetValue
                    }
                }
            }
        }
    }
}
