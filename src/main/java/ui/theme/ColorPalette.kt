package ui.theme

import androidx.compose.ui.graphics.Color

/** Fixed colours of the Compose theme. */
object ColorPalette {
    val white = Color.White
}
