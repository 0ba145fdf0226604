package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The subscriptions list's title colour. */
object AppColors {
    val title = Color(0xFF212121)
}

/** The subscription card's padding, spacing, label and status-tag tokens. */
val CardPadding = 16.dp
val IconSpacing = 12.dp
val TextSpacing = 4.dp
val LabelTextStyle = TextStyle(fontSize = 12.sp)
val TagBackgroundColor = Color(0xFF0B6E4F)
val TagContentColor = Color.White
val TagTextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
