/*
 * A brush holding one color; instances are equal, and hash alike, exactly when their color fields
 * are equal.
 */
package app.graphics.brush

class ColorBrush(val color: Bounds) : Brush() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ColorBrush) return false

        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }
}
