/*
 * Renders one of two composable lists from the same stored items and callbacks: promotions for
 * kind 0, partner items otherwise.
 */
package station.ui

import androidx.compose.runtime.Composable
import app.ui2.PartnerItemsList
import app.ui2.PromotionsContent
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import com.welnevo.xmartplace.new_architecture.features.promotions.domain.model.PromotionUiModel
import kotlin.jvm.internal.Lambda

/**
 * One class for two composables; kind picks the target and is fixed by which constructor runs.
 */
public class ListContentLambda : Lambda<Unit> {
    private val kind: Int
    val items: List<Any?>
    val onTap: () -> Unit
    val onSelect: (Any?) -> Unit
    val changedFlags: Int

    /**
     * This overload takes the no-argument callback second and sets kind 1. Kotlin tells the two
     * constructors apart only by that parameter order.
     */
    constructor(items: List<Any?>, onTap: () -> Unit, onSelect: (Any?) -> Unit, changedFlags: Int) : super(2) {
        this.kind = 1
        this.items = items
        this.onTap = onTap
        this.onSelect = onSelect
        this.changedFlags = changedFlags
    }

    constructor(items: List<Any?>, onSelect: (Any?) -> Unit, onTap: () -> Unit, changedFlags: Int) : super(2) {
        this.kind = 0
        this.items = items
        this.onSelect = onSelect
        this.onTap = onTap
        this.changedFlags = changedFlags
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    operator fun invoke() {
        when (this.kind) {
            // The unchecked casts do not check elements, so a list of the wrong type fails only
            // when the composable reads an item.
            0 -> PromotionsContent(items as List<PromotionUiModel>, onSelect, onTap)
            else -> PartnerItemsList(items as List<InfiniteComponentDataItem>, onTap, onSelect)
        }
    }
}
