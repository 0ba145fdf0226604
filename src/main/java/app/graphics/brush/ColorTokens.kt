package app.graphics.brush

import androidx.compose.ui.graphics.Color

/**
 * Compose colors packed in a Long (Color's value), for code that holds them as plain longs.
 */
object ColorTokens {
    @JvmField
    val flags: Int = 0

    @JvmField
    val UNSPECIFIED: Long = Color.Unspecified.value.toLong()

    @JvmStatic
    fun valuesEqual(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun colorEquals(a: Long, b: Long): Boolean = a == b

    @JvmStatic
    fun areEqual(a: Long, b: Long): Boolean = a == b

    /** The text Color gives, e.g. "Color(1.0, 0.0, 0.0, 1.0, sRGB IEC61966-2.1)". */
    @JvmStatic
    fun describe(color: Long): String = Color(color.toULong()).toString()

    /** The colour with its alpha replaced (Color.copy(alpha = alpha)), packed again. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
