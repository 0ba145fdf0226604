/*
 * A station entry that carries only a click callback. Equality, hash and text all come from that
 * callback, so two entries are equal exactly when their callbacks are equal.
 */
package station.ui

public class NotLocationItem(onClick: () -> Unit) : StationItem() {
    val onClick: () -> Unit = onClick

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotLocationItem) return false
        if (onClick != other.onClick) return false
        return true
    }

    public override fun hashCode(): Int {
        return onClick.hashCode()
    }

    public override fun toString(): String {
        return "NotLocation(onClick=" + "$onClick)"
    }
}
