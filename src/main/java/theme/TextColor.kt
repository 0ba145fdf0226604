package theme

import androidx.compose.ui.graphics.Color
import app.theme2.TextColors

/** The theme's primary text tone as a Compose colour. */
val TextColor: Color = Color(TextColors.primaryTextColor.toULong())
