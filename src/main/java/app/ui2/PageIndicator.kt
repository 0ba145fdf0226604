package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The item lists' page dots under the row: the current one in activeColor, the others in
 * inactiveColor (packed colours, as the theme's Java tables hold them); nothing is drawn while visible is false. height is the items' height the lists
 * hand on; the dots keep their own size.
 */
@Composable
fun PageIndicator(current: Int, visible: Boolean, height: Dp, activeColor: Long, inactiveColor: Long, count: Int = 2) {
    if (!visible) return
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        for (index in 0 until maxOf(count, current + 1)) {
            Box(
                Modifier
                    .padding(horizontal = 4.dp)
                    .size(8.dp)
                    .background(Color((if (index == current) activeColor else inactiveColor).toULong()), CircleShape)
            )
        }
    }
}
