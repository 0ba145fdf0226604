/*
 * Fixed spacing, text and colour values shared by the banners and chips, with the info and warning
 * kinds each pairing a background with an icon tint.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Spacing, text and colour tokens of the banners and chips. */
val SpacingMedium = 8.dp
val SpacingLarge = 16.dp

/**
 * The style carries its own colour, so text drawn with it ignores the surrounding content colour
 * unless the call sets one.
 */
val BodyTextStyle = TextStyle(fontSize = 14.sp, color = Color(0xFF212121))
val EmphasisFontWeight = FontWeight.SemiBold

val InfoBackground = Color(0xFFE3F2FD)
val InfoIconTint = Color(0xFF1565C0)
val WarningBackground = Color(0xFFFFF3E0)
val WarningIconTint = Color(0xFFE65100)
val ChipIconTint = Color(0xFF424242)
val ChipTextColor = Color(0xFF212121)
