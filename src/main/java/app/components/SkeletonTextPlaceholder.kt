/*
 * Draws a column of rounded grey bars as a placeholder for text still loading. There is one bar
 * per requested line, each as tall as the text type's line height and as wide as the column.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.skeleton.SkeletonTextType
import ui.theme.ColorPalette

/** Grey bars standing in for [lines] lines of text of the given type while it loads. */
@Composable
fun SkeletonTextPlaceholder(modifier: Modifier = Modifier, lines: Int = 1, type: SkeletonTextType) {
    Column(modifier) {
        // A lines value of 0 or less draws an empty column. The 4dp gap goes above every bar but
        // the first, so three lines take three line heights plus 8dp.
        repeat(lines) { line ->
            Spacer(
                Modifier.padding(top = if (line == 0) 0.dp else 4.dp).fillMaxWidth().height(type.lineHeight)
                    .background(ColorPalette.ProgressTrack, RoundedCornerShape(4.dp))
            )
        }
    }
}
