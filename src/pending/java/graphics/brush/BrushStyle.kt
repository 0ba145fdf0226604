/*
 * Pairs a ShaderValue with an alpha as a ForegroundStyle that compares by value and reports
 * Size.DEFAULT_VALUE as its packed size.
 */
package graphics.brush

import graphics.Shader
import graphics.ShaderValue
import graphics.Size

class BrushStyle(
    @JvmField val value: ShaderValue,
    @JvmField val alpha: Float
) : ForegroundStyle {
    override fun getPackedSize(): Long = Size.DEFAULT_VALUE

    override fun getValue(): Shader? = value

    override fun getAlpha(): Float = alpha

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        // Float.compareTo treats NaN as equal to NaN and -0.0f as unequal to 0.0f, which agrees
        // with the bit-based alpha.hashCode() used below.
        return value == other.value && alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "BrushStyle(value=$value, alpha=$alpha)"
    }
}
