/*
 * Describes a linear gradient between two packed points and turns it into an Android
 * LinearGradient for a given size. createShader first resolves infinite coordinates against that
 * size, then checks the colors against stops and converts the colors and tile mode. equals,
 * hashCode and toString cover colors, stops, both points and the tile mode.
 */
package app.graphics.brush

import android.graphics.LinearGradient
import android.graphics.Shader
import app.ui2.ApplicationEntryPoints

class LinearGradientBrush(
    val colors: List<ColorTokens>,
    val start: Long,
    val end: Long,
    val tileMode: Int,
) : ShaderBrush() {
    // Not set by this constructor, so it stays null.
    val stops: List<Float>? = null

    override fun createShader(size: Size): Shader {
        // Each axis is resolved on its own, with +Infinity meaning the far edge: end.x = +Infinity
        // on a 200-wide size gives endX = 200, and finite values pass unchanged.
        val startX = if (start.x == Float.POSITIVE_INFINITY) size.width else start.x
        val startY = if (start.y == Float.POSITIVE_INFINITY) size.height else start.y
        val endX = if (end.x == Float.POSITIVE_INFINITY) size.width else end.x
        val endY = if (end.y == Float.POSITIVE_INFINITY) size.height else end.y
        val startOffset = ApplicationEntryPoints.packFloats(startX, startY)
        val endOffset = ApplicationEntryPoints.packFloats(endX, endY)
        // Runs before the color and stop arrays are built, with stops null for every instance made
        // here.
        colors.validateColorStops(stops)
        return LinearGradient(
            startOffset.x,
            startOffset.y,
            endOffset.x,
            endOffset.y,
            IntArray(colors.size) { colors[it].value.toArgb() },
            stops.toFloatArray(colors),
            tileMode.toTileMode()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LinearGradientBrush) return false
        if (colors != other.colors) return false
        if (stops != other.stops) return false
        if (!start.isSame(other.start)) return false
        if (!end.isSame(other.end)) return false
        if (!tileMode.isSameTileMode(other.tileMode)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        // A null stops adds 0, so the 31-multiplier chain still folds in all five fields.
        result = 31 * result + (stops?.hashCode() ?: 0)
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + tileMode.hashCode()
        return result
    }

    override fun toString(): String {
        // A point for which hasFiniteSize is false is left out, together with its trailing comma
        // and space.
        val startValue = if (start.hasFiniteSize()) "start=${start.toText()}, " else ""
        val endValue = if (end.hasFiniteSize()) "end=${end.toText()}, " else ""
        return "LinearGradient(colors=$colors, stops=$stops, $startValue$endValue" +
            "tileMode=${tileMode.tileModeName()})"
    }
}
