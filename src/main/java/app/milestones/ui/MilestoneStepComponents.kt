/*
 * Provides the pieces of a step row: a quantity text, an 8dp track bar with a small square
 * indicator at its end, and an amount text below it. StepQuantityAndAmount stacks these in one
 * full-width column and picks the indicator color from isCompleted alone.
 */
package app.milestones.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.theme.ColorPalette
import app.theme2.Dimens2 as Dimens
import app.theme2.FontWeights
import ui.theme.Typography

/**
 * Corners are rounded by 4dp; in this file it clips the indicator square.
 */
val StepCardShape = RoundedCornerShape(4.dp)

/** Amount of a step, end-aligned and emphasized. */
@Composable
fun StepAmount(stepAmount: String) {
    // fillMaxWidth gives TextAlign.End the whole row, so the text sits at the right edge. Unlike
    // StepQuantity, it adds the amount font weight.
    Text(
        text = stepAmount,
        modifier = Modifier.fillMaxWidth().padding(top = Dimens.itemSpacing),
        fontWeight = FontWeights.amount,
        textAlign = TextAlign.End,
        style = Typography.stepText,
    )
}

/** Quantity of a step, end-aligned. */
@Composable
fun StepQuantity(stepQuantity: String) {
    // Top-only padding changes height, not width, so its order against fillMaxWidth does not
    // change the layout.
    Text(
        text = stepQuantity,
        modifier = Modifier.padding(top = Dimens.itemSpacing).fillMaxWidth(),
        textAlign = TextAlign.End,
        style = Typography.stepText,
    )
}

/** Quantity above a track line with an end indicator, followed by the amount. */
@Composable
fun StepQuantityAndAmount(
    modifier: Modifier,
    stepQuantity: String,
    stepAmount: String,
    isCurrentStep: Boolean,
    isSelected: Boolean,
    isCompleted: Boolean,
) {
    // A true isCompleted gives stepCompleted and anything else gives stepPending; isCurrentStep
    // and isSelected play no part in the color.
    val indicatorColor = if (isCompleted) ColorPalette.stepCompleted else ColorPalette.stepPending
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center) {
            StepQuantity(stepQuantity)
            // The track and the indicator are both 8dp tall, so the square fills the track's
            // height. Arrangement.End places it at the track's right end.
            Row(
                modifier = Modifier.height(8.dp).fillMaxWidth().background(ColorPalette.stepTrack),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Bottom,
            ) {
                StepIndicator(indicatorColor)
            }
            StepAmount(stepAmount)
        }
    }
}

/** Small square marker in the given color. */
@Composable
fun StepIndicator(color: Color) {
    // Clipping comes before the background, so the color fills only the rounded 8dp by 8dp area.
    Box(
        modifier = Modifier.height(8.dp).width(8.dp).clip(StepCardShape).background(color),
    )
}
