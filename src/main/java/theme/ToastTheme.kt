package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The toast's look: a dark box with a bold title and a lighter subtitle. */
val ToastBackground: Color = Color(0xFF323232)

val ToastSubtitleColor: Color = Color(0xFFE0E0E0)

val TitleTextStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)

val SubtitleTextStyle: TextStyle = TextStyle(fontSize = 14.sp)
