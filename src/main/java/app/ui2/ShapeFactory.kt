package app.ui2

import androidx.compose.ui.geometry.Rect
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument

object ShapeFactory {
    /**
     * Convierte offset + size a Rect.
     */
    fun toRect(offset: Long, size: Long): Rect {
        // Rect built as left, top, right = left + width, bottom = top + height; offset (10, 20)
        // with size (30, 40) gives (10, 20, 40, 60). Both values pack x (width) in the high and y
        // (height) in the low 32 bits.
        val x = Float.fromBits((offset shr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Rect(
            x,
            y,
            x + Float.fromBits((size shr 32).toInt()),
            y + Float.fromBits(size.toInt())
        )
    }
    /**
     * Runs builder on a fresh NavArgumentBuilder and names the result.
     */
    @JvmStatic
    fun buildNamed(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument {
        return navArgument(name, builder)
    }
}
