package fonts

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** The app's font family, made of the given fonts. */
fun ThemeStyles(styles: List<Font>): FontFamily = FontFamily(styles)
