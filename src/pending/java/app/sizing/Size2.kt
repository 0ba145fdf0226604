/*
 * Pairs a width mode and a height mode; ORIGINAL uses OriginalSizeMode.ORIGINAL on both axes.
 */
package app.sizing

import measure.SizeMode

data class Size2(
    @JvmField val width: SizeMode,
    @JvmField val height: SizeMode,
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val ORIGINAL = Size2(OriginalSizeMode.ORIGINAL, OriginalSizeMode.ORIGINAL)
    }
}
