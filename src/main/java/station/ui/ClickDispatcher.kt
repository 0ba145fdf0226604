package station.ui

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * kind picks the callback: 0 and 1 expect a NotLocationItem, 2 opens the link, anything else opens
 * the card of a LocationItem; a mismatched item throws ClassCastException.
 */
public class ClickDispatcher(val item: StationItem, private val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                (item as NotLocationItem).onClick()
            }
            1 -> {
                (item as NotLocationItem).onClick()
            }
            2 -> {
                (item as LocationItem).onLinkClick()
            }
            else -> {
                (item as LocationItem).onCardClick()
            }
        }
    }
}
