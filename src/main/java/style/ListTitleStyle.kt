package style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The subscriptions list's title items: their padding (a smaller bottom), size, weight and style. */
object Spacing {
    val size = 16.dp
    val bottomSize = 8.dp
}

object FontSizes {
    val title = 20.sp
}

object FontWeights {
    val title = FontWeight.Bold
}

object TextStyles {
    val title = TextStyle.Default
}
