package app.theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Compose's font and text-style builders in a form the Java theme tables can call: sizes and line
 * heights come as packed TextUnit longs (TextUnitKt.getSp / getEm).
 */
object TextStyleFactory {
    @JvmStatic
    fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)

    @JvmStatic
    fun textStyle(fontSize: Long, fontWeight: FontWeight, fontFamily: FontFamily, lineHeight: Long): TextStyle =
        TextStyle(fontSize = unit(fontSize), fontWeight = fontWeight, fontFamily = fontFamily, lineHeight = unit(lineHeight))

    /** The unit type sits in bits 32-39 (1 = sp, 2 = em), the value's float bits below. */
    private fun unit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }
}
