package station.ui

import androidx.compose.runtime.Composer
import app.ui2.PartnerItemsList
import app.ui2.PromotionsContent
import compose.ComposeHelpers
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * One class for two composables; n picks the target and is fixed by which constructor runs.
 */
public class ListContentLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    private val n: Int
    val items: List<Any?>
    val onTap: () -> Unit
    val onSelect: (Any?) -> Unit
    val changedFlags: Int

    /**
     * The parameter order (onTap before onSelect) is what tells this constructor apart, and it
     * selects PartnerItemsList.
     */
    constructor(items: List<Any?>, onTap: () -> Unit, onSelect: (Any?) -> Unit, changedFlags: Int) : super(2) {
        this.n = 1
        this.items = items
        this.onTap = onTap
        this.onSelect = onSelect
        this.changedFlags = changedFlags
    }

    /**
     * Swapping onSelect ahead of onTap picks this constructor, which selects PromotionsContent.
     */
    constructor(items: List<Any?>, onSelect: (Any?) -> Unit, onTap: () -> Unit, changedFlags: Int) : super(2) {
        this.n = 0
        this.items = items
        this.onSelect = onSelect
        this.onTap = onTap
        this.changedFlags = changedFlags
    }

    override fun invoke(composer: Composer, changed: Int) {
        // Captured flags get bit 0x1 set before being forwarded, and the incoming changed value is
        // ignored.
        val updated = ComposeHelpers.updateChangedFlags(this.changedFlags or 0x1)
        when (this.n) {
            0 -> PromotionsContent(updated, composer, items, onTap, onSelect)
            else -> PartnerItemsList(updated, composer, items, onTap, onSelect)
        }
    }
}
