package app.settings.params

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import kotlin.jvm.internal.Lambda
import milestones.ui.filterTabs
import app.ui2.MilestoneCard as milestoneItem

/**
 * Composable lambda for the milestone filter tabs or a milestone item, picked by [kind] (the lazy-layout
 * item waits in MixedComposableLambda.2.kt).
 */
class MixedComposableLambda : Lambda<Any?> {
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

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onSelect = holder as (Int) -> Unit
                val entries = payload as List<*>
                filterTabs(value, onSelect, entries)
            }
            else -> {
                // Here value, not flags, was the source of the changed bits, matching the
                // constructor for kind 1.
                milestoneItem(holder as Modifier, payload as MilestoneDomainModel)
            }
        }
    }
}
