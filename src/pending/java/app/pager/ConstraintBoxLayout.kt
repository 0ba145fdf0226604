/*
 * Lays out a row of composable items above a ToggleContent indicator in one Column. Each item gets
 * widthFraction of the available width, and equal side padding centres one item in the row. The
 * shared LazyListState decides which item shows, because user scrolling is turned off. The
 * indicator's inputs are read from progressState and animationState.
 */
package app.pager

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui2.ToggleContent

class ConstraintBoxLayout(
    private val widthFraction: Float,
    private val content: LazyListState,
    private val height: Dp,
    private val color: Color,
    private val trackColor: Color,
    private val items: ArrayList<@Composable () -> Unit>,
    private val progressState: MutableIntState,
    private val animationState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // For example, a maxWidth of 360dp and a widthFraction of 0.8 give 288dp per item and 36dp
        // of padding on each side.
        val availableWidth = scope.maxWidth * widthFraction
        // Side padding that centers one item of the available width.
        val remainingWidth = (scope.maxWidth - availableWidth) / 2
        Column {
            // With userScrollEnabled false, the row moves only through calls on the content state.
            // Case 0 of LazyRowBuilderLambda gives every item the raw dp value of availableWidth
            // as its width.
            LazyRow(
                modifier = Modifier.wrapContentHeight(),
                state = content,
                contentPadding = PaddingValues(start = remainingWidth, end = remainingWidth),
                reverseLayout = false,
                horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
                userScrollEnabled = false,
                content = LazyRowBuilderLambda(availableWidth.value, 0, items),
            )
            // Reading both states during composition makes this layout recompose when either one
            // changes.
            val g = progressState.intValue
            val progressValue = animationState.value
            // The same side padding used by the row is passed as gapWidth.
            ToggleContent(
                g,
                progressValue,
                height,
                color,
                trackColor,
                gapWidth = remainingWidth,
            )
        }
    }
}
