package helpers

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/** One font of the family: a font resource at a weight; style 1 is italic, 0 upright. */
fun TextStyleProvider(resId: Int, content: FontWeight, style: Int = 0): Font = Font(resId, content, FontStyle(style))
