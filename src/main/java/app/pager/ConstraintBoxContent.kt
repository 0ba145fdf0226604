/*
 * Draws a thin horizontal track with a movable thumb inside a BoxWithConstraints. The track is a
 * 1dp line in backgroundColor and the thumb is a 3dp-tall bar, gap wide, in contentColor. The
 * thumb is shifted right by alignmentIndex percent of a pixel travel length, which is the scope's
 * maxWidth minus gap, endPadding and minWidth. OffsetModifierLambda turns that length and index
 * into the thumb's x offset.
 */
package app.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.Dimens

class ConstraintBoxContent(
    private val minWidth: Dp,
    private val endPadding: Dp,
    private val gap: Dp,
    private val backgroundColor: Color,
    private val alignmentIndex: Int,
    private val contentColor: Color,
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        val density = LocalDensity.current
        // Track length in pixels over which the thumb is moved.
        val measuredWidth = with(density) { (scope.maxWidth - gap - endPadding - minWidth).toPx() }
        // The outer 3dp band is inset horizontally by minWidth and vertically by endPadding. Both
        // layers are aligned CenterStart inside it, so the track and thumb share one start line.
        Box(
            Modifier.fillMaxWidth()
                .padding(horizontal = minWidth, vertical = endPadding)
                .height(3.dp)
        ) {
            Box(
                Modifier.fillMaxWidth()
                    .height(1.dp)
                    .align(Alignment.CenterStart)
                    .background(backgroundColor, RoundedCornerShape(Dimens.cornerRadius))
            )
            // This transparent container is as tall as the thumb, and the thumb is offset within
            // it.
            Box(
                Modifier.fillMaxWidth()
                    .height(3.dp)
                    .align(Alignment.CenterStart)
                    .background(Color.Transparent, RoundedCornerShape(Dimens.cornerRadius))
            ) {
                // Keying on both inputs rebuilds the offset lambda only when the travel length or
                // index changes. For example, a 456px travel and index 25 put the thumb 114px from
                // the start.
                val offset = remember(measuredWidth, alignmentIndex) {
                    OffsetModifierLambda(measuredWidth, alignmentIndex)
                }
                // The thumb is gap wide and its x position comes from the offset lambda, which
                // ignores the density it is given.
                Box(
                    Modifier.width(gap)
                        .height(3.dp)
                        .offset(offset)
                        .background(contentColor, RoundedCornerShape(Dimens.cornerRadius))
                )
            }
        }
    }
}
