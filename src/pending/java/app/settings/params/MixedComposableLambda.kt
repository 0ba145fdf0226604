package app.settings.params

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import kotlin.jvm.internal.Lambda
import lazylayout.ItemProvider
import milestones.ui.MilestonesScreens
import runtime.ComposeRuntime
import app.ui2.MilestoneViews

/**
 * Composable lambda for the milestone filter tabs, a milestone item or a lazy-layout item, picked by [kind].
 */
class MixedComposableLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val value: Int
    @JvmField val holder: Any?
    @JvmField val payload: Any?
    @JvmField val flags: Int

    /**
     * Case 0 takes value as the selected filter tab and flags as the changed bits.
     */
    constructor(value: Int, flags: Int, payload: List<*>?, holder: Function1<*, *>?) : super(2) {
        kind = 0
        this.value = value
        this.holder = holder
        this.payload = payload
        this.flags = flags
    }

    /**
     * For milestone items value carries the changed bits and flags is passed as a second bit set
     * to the callee.
     */
    constructor(holder: Modifier?, payload: MilestoneDomainModel?, value: Int, flags: Int) : super(2) {
        kind = 1
        this.holder = holder
        this.payload = payload
        this.value = value
        this.flags = flags
    }

    /**
     * For lazy items value is the item index passed to the provider.
     */
    constructor(holder: ItemProvider?, value: Int, payload: Any?, flags: Int) : super(2) {
        kind = 2
        this.holder = holder
        this.value = value
        this.payload = payload
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The composer and changed argument are read up front because every branch uses them; p2
        // is cast but its value is otherwise ignored.
        val kind = this.kind
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when (kind) {
            0 -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                val onSelect = holder as Function1<*, *>
                val entries = payload as List<*>
                MilestonesScreens.filterTabs(value, onSelect, entries, composer, changed)
            }
            1 -> {
                // Here value, not flags, is the source of the changed bits, matching the
                // constructor for kind 1.
                val changed = ComposeRuntime.updateChangedFlags(value or 1)
                MilestoneViews.milestoneItem(holder as Modifier, payload as MilestoneDomainModel, composer, changed, flags)
            }
            else -> {
                val changed = ComposeRuntime.updateChangedFlags(flags or 1)
                (holder as ItemProvider).item(value, payload, composer, changed)
            }
        }
        return Unit
    }
}
