/*
 * Describes a radial gradient by center and radius and turns it into an Android RadialGradient for
 * a given size. createShader resolves an unspecified or infinite center and an infinite radius
 * against that size, then checks the colors against stops and converts the colors and tile mode.
 * equals and hashCode use the stored, unresolved values.
 */
package app.graphics.brush

import android.graphics.RadialGradient
import android.graphics.Shader
import app.ui2.ApplicationEntryPoints

class RadialGradientBrush(
    val colors: List<ColorTokens>,
    val center: Long,
    val radius: Float,
    val tileMode: Int,
) : ShaderBrush() {
    // Not set by this constructor, so it stays null.
    val stops: List<Float>? = null

    override fun createShader(size: Size): Shader {
        // Three cases per axis: Offset.UNSPECIFIED takes the size's center, +Infinity takes that
        // edge, and anything else is used as is. For example, x = +Infinity on a 300-wide size
        // gives 300.
        val centerX = if (center == Offset.UNSPECIFIED) {
            size.center.x
        } else if (center.x == Float.POSITIVE_INFINITY) {
            size.width
        } else {
            center.x
        }
        val centerY = if (center == Offset.UNSPECIFIED) {
            size.center.y
        } else if (center.y == Float.POSITIVE_INFINITY) {
            size.height
        } else {
            center.y
        }
        val centerOffset = ApplicationEntryPoints.packFloats(centerX, centerY)
        // This local shadows the property, so only the shader sees the resolved value. +Infinity
        // becomes half of size.minDimension: for example, minDimension 200 gives 100.
        val radius = if (radius == Float.POSITIVE_INFINITY) size.minDimension / 2 else radius
        colors.validateColorStops(stops)

        return RadialGradient(
            centerOffset.x,
            centerOffset.y,
            radius,
            IntArray(colors.size) { colors[it].value.toArgb() },
            stops.toFloatArray(colors),
            tileMode.toTileMode()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RadialGradientBrush) return false
        if (colors != other.colors) return false
        if (stops != other.stops) return false
        if (!center.isSame(other.center)) return false
        if (radius != other.radius) return false
        if (!tileMode.isSameTileMode(other.tileMode)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        // A null stops contributes 0 before center, radius and tileMode are mixed in.
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + center.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String {
        val centerValue = if (center != Offset.UNSPECIFIED) "center=${center.toText()}, " else ""
        // Radius is printed only when finite and not NaN, so an infinite radius, which is resolved
        // per size in createShader, is omitted.
        val radiusValue = if (!radius.isInfinite() && !radius.isNaN()) "radius=$radius, " else ""
        return "RadialGradient(colors=$colors, stops=$stops, $centerValue" +
            "${radiusValue}tileMode=${tileMode.tileModeName()})"
    }
}
