/*
 * A station entry with a name, an Int distance and two click callbacks. Equality compares all four
 * fields, and it compares the callbacks through their own equals.
 */
package station.ui

import app.engine.StringFormatter

public class LocationItem(val name: String, val distance: Int, val onCardClick: () -> Unit,
                          val onLinkClick: () -> Unit): StationItem() {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationItem) return false
        if (name != other.name) return false
        if (distance != other.distance) return false
        if (onCardClick != other.onCardClick) return false
        if (onLinkClick != other.onLinkClick) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = name.hashCode() * 31
        result = StringFormatter.combineHash(distance, result, 31)
        // Each callback is folded in by adding its hash and then multiplying by 31, so the hash
        // draws on the same four fields that equals compares.
        result = (onCardClick.hashCode() + result) * 31
        return onLinkClick.hashCode() + result
    }

    public override fun toString(): String {
        return "Location(name=" + "$name, distance=$distance, onCardClick=$onCardClick, onLinkClick=$onLinkClick)"
    }
}
