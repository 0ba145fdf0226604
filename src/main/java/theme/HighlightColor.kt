package theme

import androidx.compose.ui.graphics.Color
import app.theme2.HighlightColors

/** The highlight tone of the theme as a Compose colour. */
val HighlightColor: Color = Color(HighlightColors.highlightColor.toULong())
