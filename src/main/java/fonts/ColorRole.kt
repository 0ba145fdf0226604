package fonts

import androidx.compose.ui.text.font.FontWeight

/** The weight of each font of the app's family, one per colour role of the theme's text styles. */
object ColorRole {
    val primary = FontWeight.W100
    val secondary = FontWeight.W200
    val tertiary = FontWeight.W300
    val surface = FontWeight.W400
    val background = FontWeight.W500
    val error = FontWeight.W600
    val onSurface = FontWeight.W700
    val outline = FontWeight.W800
    val disabled = FontWeight.W900
}
