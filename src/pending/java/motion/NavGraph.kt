/*
 * One-argument function whose behaviour the constructor picks through kind. Kind 0 handles a
 * pointer change: it feeds the velocity tracker, and consumes each unconsumed change and sends its
 * position delta, scaled by -1 when flag is set, to the channel inside a BaseDialogFragment. Kind
 * 1 turns a ToggleState into a ToggleModifier, and kind 2 adds an EntryObserver to the entry's
 * registry and returns a CleanupAction holding the entry and observer.
 */
package motion

import channels.EventChannel
import channels.EventSink
import cleanup.CleanupAction
import androidx.compose.ui.geometry.Offset
import host.HostEntry
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import observers.EntryObserver
import pointer.PointerChanges
import state.StateList
import toggle.ToggleModifier
import toggle.ToggleState
import units.Metrics
import velocity.VelocityTracker
import velocity.VelocityTrackers

class NavGraph : (Any?) -> Any? {

    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val flag: Boolean

    constructor(tracker: VelocityTracker, channel: EventChannel, flag: Boolean) {
        kind = 0
        first = tracker
        second = channel
        this.flag = flag
    }

    constructor(entry: HostEntry, entries: StateList, flag: Boolean) {
        kind = 2
        first = entry
        this.flag = flag
        second = entries
    }

    constructor(flag: Boolean, metrics: Metrics, onChange: Function1<*, *>) {
        kind = 1
        this.flag = flag
        first = metrics
        second = onChange
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val change = value as PointerChange
                // The tracker gets every change, even consumed ones, while only unconsumed changes
                // reach the channel.
                VelocityTrackers.addChange(first as VelocityTracker, change)
                if (!PointerChanges.isConsumed(change)) {
                    val delta = PointerChanges.positionDelta(change, false)
                    change.consume()
                    val adjusted = if (flag) Offset.scale(-1.0f, delta) else delta
                    (second as EventSink).trySend(BaseDialogFragment(adjusted))
                }
                return Unit
            }
            1 -> {
                val toggleState = value as ToggleState
                return ToggleModifier(flag, first as Metrics, toggleState, second as Function1<*, *>, false)
            }
            else -> {
                val entries = second as StateList
                val entry = first as HostEntry
                // Each call registers a new observer paired with its own CleanupAction.
                val observer = EntryObserver(entry, entries, flag)
                entry.registry.add(observer)
                return CleanupAction(8, entry, observer)
            }
        }
    }
}
