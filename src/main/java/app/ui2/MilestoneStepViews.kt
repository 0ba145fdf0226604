/*
 * Draws one milestone step as a row of a vertical timeline: MilestoneStep picks a layout from the
 * ProgressState, and each layout puts a StepIcon (an icon with a connector line) beside the step's
 * text. Done and upcoming steps are 70 dp rows that show only the title. The in-progress step is a
 * 180 dp card with the current and target values, a progress bar and the amount still left. Colors
 * come from ColorPalette and switch on the flags passed down.
 */
package app.ui2

import androidx.compose.runtime.internal.ComposableLambda
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.milestones.ui.ProgressState
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneCategory
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneStepDomainModel
import app.dialog.formatDecimal
import ui.theme.ColorPalette
import app.theme2.Dimens2 as Dimensions
import app.theme2.FontWeights
import app.theme2.TextStyles

@Composable
fun MilestoneStep(
    milestoneStep: MilestoneStepDomainModel,
    milestoneStepStatus: ProgressState,
    milestoneStepCategory: MilestoneCategory,
    isMobile: Boolean,
    isDarkMode: Boolean
) {
    // Each ProgressState value has its own layout. CompletedStep and UpcomingStep receive isMobile
    // in their isDarkMode parameter, so for those rows the color choice follows isMobile. Only
    // ActiveStep receives both flags.
    when (milestoneStepStatus) {
        ProgressState.DONE -> CompletedStep(milestoneStep, isMobile)
        ProgressState.TODO -> UpcomingStep(milestoneStep, isMobile)
        ProgressState.IN_PROGRESS -> ActiveStep(
            milestoneStep = milestoneStep,
            category = milestoneStepCategory,
            isMobile = isMobile,
            isDarkMode = isDarkMode
        )
    }
}

@Composable
private fun StepIcon(@DrawableRes iconDrawable: Int, color: Color) {
    Column(
        modifier = Modifier.width(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is the same fixed string for every step state.
        Image(
            painter = painterResource(iconDrawable),
            contentDescription = "Icon step"
        )
        VerticalLine(color = color)
    }
}

// Thin line filling the remaining height of the column below the icon
@Composable
fun ColumnScope.VerticalLine(color: Color) {
    // weight(1f) exists only inside ColumnScope, which is why this is an extension. The padding
    // comes before the background, so the line stops 15 dp short of the icon above it and of the
    // row's bottom.
    Box(
        modifier = Modifier
            .width(2.dp)
            .padding(vertical = 15.dp)
            .weight(1f)
            .background(
                color,
                RectangleShape
            )
    )
}

@Composable
private fun CompletedStep(milestoneStep: MilestoneStepDomainModel, isDarkMode: Boolean) {
    val iconComplete = R.drawable.ic_milestone_step_complete
    val lineColor = if (isDarkMode) ColorPalette.IconHighlighted else ColorPalette.IconDefault
    Row(
        modifier = Modifier.fillMaxWidth().height(70.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StepIcon(iconComplete, lineColor)
        Column(
            modifier = Modifier.padding(start = Dimensions.spaceMedium)
        ) {
            Text(
                text = milestoneStep.title,
                modifier = Modifier,
                color = ColorPalette.TextHighlighted,
                fontWeight = FontWeights.boldWeight,
                style = TextStyles.titleStyle
            )
        }
    }
}

@Composable
private fun UpcomingStep(milestoneStep: MilestoneStepDomainModel, isDarkMode: Boolean) {
    // The flag picks only the connector color. The title below sets no color of its own, so it
    // takes whatever TextStyles.titleStyle or the surrounding content color provides.
    val upcomingTextColor = if (isDarkMode) ColorPalette.IconHighlighted else ColorPalette.Accent
    Row(
        modifier = Modifier.fillMaxWidth().height(70.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StepIcon(R.drawable.ic_milestone_step_upcoming, upcomingTextColor)
        Column(
            modifier = Modifier.padding(start = Dimensions.spaceMedium)
        ) {
            Text(
                text = milestoneStep.title,
                modifier = Modifier,
                fontWeight = FontWeights.boldWeight,
                style = TextStyles.titleStyle
            )
        }
    }
}

@Composable
private fun ActiveStep(
    milestoneStep: MilestoneStepDomainModel,
    category: MilestoneCategory,
    isMobile: Boolean,
    isDarkMode: Boolean
) {
    // One color is shared by the title and every value line in the card.
    val textHighlight = if (isDarkMode) ColorPalette.TextHighlighted else ColorPalette.TextDefault
    val context = LocalContext.current
    // A step without progress has its own icon; otherwise the icon follows isDarkMode
    val iconStep = when {
        // The value is compared exactly to 0f, so any nonzero value, however small, selects a
        // filled icon.
        milestoneStep.value == 0f -> R.drawable.ic_milestone_step_active_empty
        milestoneStep.value != 0f && isDarkMode -> R.drawable.ic_milestone_step_active_highlighted
        else -> R.drawable.ic_milestone_step_active
    }
    // The connector color here depends on isMobile, not on isDarkMode.
    val iconColor = if (isMobile) ColorPalette.IconHighlighted else ColorPalette.IconDefault

    Row(
        modifier = Modifier.fillMaxWidth().height(180.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StepIcon(iconStep, iconColor)
        Spacer(modifier = Modifier.width(Dimensions.spaceMedium))
        // clip comes before background, so the card's fill is cut to rounded corners even though
        // background is given RectangleShape.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(Dimensions.spaceMedium))
                .background(ColorPalette.CardBackground, RectangleShape)
                .padding(horizontal = Dimensions.spaceMedium)
        ) {
            Text(
                text = milestoneStep.title,
                modifier = Modifier.padding(top = Dimensions.spaceSmall),
                fontWeight = FontWeights.boldWeight,
                style = TextStyles.titleStyle.copy(color = textHighlight)
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dimensions.spaceMedium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The current value goes on the left and the target on the right. Both are
                // formatted through formatCategoryValue with the step's category.
                StepText(formatCategoryValue(context, category, milestoneStep.value), textHighlight)
                StepText(formatCategoryValue(context, category, milestoneStep.target), textHighlight)
            }

            // Fraction of the step range already covered by the current value
            val progress: Float =
                (milestoneStep.value - milestoneStep.stepInitValue) / (milestoneStep.target - milestoneStep.stepInitValue)
            // For example, stepInitValue 100, value 150 and target 200 give (150 − 100) / (200 −
            // 100) = 0.5, a half-filled bar. Progress is measured from stepInitValue, not from
            // zero.
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimensions.spaceSmall),
                color = ColorPalette.Accent,
                trackColor = ColorPalette.ProgressTrack,
                strokeCap = StrokeCap.Round
            )
            StepText(stringResource(R.string.left_text), textHighlight)
            // The remaining amount is target minus value, for example 200 − 150 = 50. It is
            // formatted with the same category rules as the two values above.
            StepText(
                formatCategoryValue(context, category, milestoneStep.target - milestoneStep.value),
                textHighlight
            )
            // The card has only horizontal padding, so this spacer supplies its bottom margin
            // below the remaining amount.
            Spacer(modifier = Modifier.height(Dimensions.spaceLarge))
        }
    }
}

@Composable
private fun StepText(text: String, color: Color) {
    Text(
        text = text,
        color = color,
        fontWeight = FontWeights.regularWeight,
        style = TextStyles.labelStyle
    )
}

/**
 * Both hooks have empty default bodies, so a subclass overrides only the ones it needs.
 */
abstract class MilestoneStepViews {

    open fun onUpdate(lambda: ComposableLambda?) {}
    open fun onSequenceChanged(code: Int, sequence: CharSequence?) {}
}
