/*
 * A brush wrapping a Rect, with a NativePath built only for some bounds. Equality and hashing use
 * bounds alone, so brushes with equal bounds match whatever their path.
 */
package app.graphics.brush

class RectBrush(val bounds: Rect) : Brush() {
    // A path is only built when the corners are not all alike.
    val path: NativePath? = if (
        bounds.topLeft.x != bounds.topRight.x ||
        bounds.topRight.x != bounds.bottomLeft.x ||
        bounds.bottomLeft.x != bounds.bottomRight.x ||
        bounds.topLeft.y != bounds.topRight.y ||
        bounds.topRight.y != bounds.bottomLeft.y ||
        bounds.bottomLeft.y != bounds.bottomRight.y
    ) {
        // For example, corners at x 0 and 10 differ and get a Path; four corners at one point
        // leave path null.
        Path().apply { addRect(bounds) }
    } else {
        null
    }

    override fun equals(other: Any?) = other is RectBrush && bounds == other.bounds

    override fun hashCode() = bounds.hashCode()
}
