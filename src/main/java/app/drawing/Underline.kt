package app.drawing

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A one-dp line in color under the content while show is true (a focused text button's label). */
fun Modifier.drawUnderline(show: Boolean, color: Color): Modifier =
    if (show) {
        drawBehind {
            val y = size.height
            drawLine(color, Offset(0f, y), Offset(size.width, y), strokeWidth = 1.dp.toPx())
        }
    } else {
        this
    }
