/*
 * Renders a milestone card body from the MilestoneDomainModel held in data: a category-coloured
 * image, the deadline, the title, then either a progress section or an all-steps-achieved message.
 * The progress section first turns the gaps between consecutive step targets into width shares. It
 * then stacks a bar, filled to currentValue over the highest target, with a row of step indicators
 * weighted by those shares.
 */
package app.milestones.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneCategory
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import app.ui2.MilestoneDeadline
import app.ui2.MilestoneValue
import app.ui2.formatCategoryValue
import ui.theme.ColorPalette as AppColors
import app.theme2.TextStyles as AppTypography
import app.theme2.Dimens2 as Dimens
import app.milestones.ui.StepQuantityAndAmount as StepIndicator

/**
 * Composable body chosen by [kind]; [data] is the value it captures. Kind 0 is a milestone card's
 * body (the other kinds wait in CardContent.2.kt).
 */
class CardContent(@JvmField val data: Any, @JvmField val kind: Int) {

    /**
     * Each kind reads its data differently, so callers must pass the type that kind casts to; a
     * wrong pairing fails with a ClassCastException, not a null.
     */
    @Composable
    operator fun invoke() {
        // Kind 0: a milestone card's body.
        run {
            run {
                // The same padding is applied on all four sides.
                val cardPadding = Dimens.cardPadding
                // Column holding the whole card body
                Column(modifier = Modifier.padding(cardPadding, cardPadding, cardPadding, cardPadding)) {
                    // Used as a dp value twice: the image's corner radius and the progress bar's
                    // height.
                    val smallSize = 8f
                    val milestone = data as MilestoneDomainModel
                    // KWH and NFR share one colour.
                    val categoryColor = when (milestone.category) {
                        MilestoneCategory.STAR -> AppColors.Accent
                        MilestoneCategory.OPTIMA -> AppColors.warningBackground
                        MilestoneCategory.KWH -> AppColors.finishedBackground
                        MilestoneCategory.NFR -> AppColors.finishedBackground
                    }
                    // The background sits after the clip, so the category colour fills the rounded
                    // 90dp area behind the image and shows wherever the image does not cover it,
                    // including while it loads.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(milestone.imageUrl).crossfade(100).build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(smallSize.dp)).background(categoryColor).height(90.dp),
                    )
                    // Receives the whole milestone rather than a single field.
                    MilestoneDeadline(milestone)
                    Text(
                        text = milestone.title,
                        modifier = Modifier.padding(top = Dimens.itemSpacing),
                        style = AppTypography.titleStyle,
                    )
                    val milestoneSteps = milestone.milestoneSteps
                    // An empty step list gives false here and falls through to the achieved
                    // message, so the progress branch only runs with at least one step.
                    val shouldShowPendingIndicators = milestoneSteps.any { step ->
                        !step.achieved
                    }
                    if (shouldShowPendingIndicators) {
                        Text(
                            text = stringResource(R.string.milestones__progress),
                            modifier = Modifier.padding(top = Dimens.itemSpacing),
                            style = AppTypography.bodyStyle,
                        )
                        // Share of each step: its gap to the previous target; non-positive gaps count as 0.5
                        val stepSizes = ArrayList<Float>()
                        // For targets 10, 30, 30, 50 the sizes are 10, 20, 0.5, 20. The first step
                        // keeps its own target, but a non-positive first target also counts as
                        // 0.5.
                        milestoneSteps.forEachIndexed { index, step ->
                            var stepSize: Float
                            // Later steps are measured against the step just before them, not
                            // against the first step, so unsorted targets produce floored gaps.
                            if (index > 0) {
                                stepSize = step.target - milestoneSteps[index - 1].target
                                // The floor keeps every share above zero, which Modifier.weight
                                // requires for each indicator below.
                                if (stepSize <= 0f) {
                                    stepSize = 0.5f
                                }
                            } else {
                                // Example: a first target of 0 gets 0.5, while a first target of
                                // 10 keeps 10.
                                stepSize = if (step.target > 0f) step.target else 0.5f
                            }
                            // Shares are stored by index so the indicator row can look up each
                            // step's share with the same index.
                            stepSizes.add(stepSize)
                        }
                        // Box with the progress header and the bar
                        Box {
                            // The outer Box overlays this header and the inner Box rather than
                            // stacking them, so their vertical placement comes from their own
                            // content.
                            MilestoneValue(milestone.currentValue, milestone.category)
                            // Both the bar and the indicator row are pinned to the bottom-start of
                            // this full-width box, so the row is drawn over the bar.
                            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomStart) {
                                // Safe on this branch because the list is known to be non-empty.
                                val maxTarget = milestoneSteps.maxOf { step -> step.target }
                                // Example: currentValue 25 with targets 10, 30, 50 gives 25 / 50 =
                                // 0.5, half the bar.
                                val progress = milestone.currentValue / maxTarget
                                // Keyed on progress, so the same lambda instance is reused until
                                // the value changes.
                                val progressProvider = remember(progress) { { progress } }
                                LinearProgressIndicator(
                                    progress = progressProvider,
                                    modifier = Modifier.fillMaxWidth().height(smallSize.dp).padding(vertical = 2.dp),
                                    color = AppColors.stepCompleted,
                                )
                                // Row of step indicators, each weighted by its share
                                Row {
                                    // Read once here and reused for every step's formatted target.
                                    val context = LocalContext.current
                                    milestoneSteps.forEachIndexed { index, step ->
                                        val stepSize = stepSizes[index]
                                        // Dividing by the largest share gives that step weight 1.
                                        // Shares 10, 20, 0.5, 20 become weights 0.5, 1, 0.025, 1,
                                        // so the row splits its width in those proportions.
                                        val largestStepSize = stepSizes.max()
                                        // Each indicator gets its formatted target, its price, two
                                        // fixed false flags and its achieved state.
                                        StepIndicator(
                                            Modifier.weight(stepSize / largestStepSize),
                                            formatCategoryValue(context, milestone.category, step.target),
                                            step.price,
                                            false,
                                            false,
                                            step.achieved,
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Shown when no step is pending. It uses a fixed 20dp top gap instead of
                        // Dimens.itemSpacing.
                        Text(
                            text = stringResource(R.string.milestones__all_steps_achieved),
                            modifier = Modifier.padding(top = 20.dp),
                            style = AppTypography.bodyStyle,
                        )
                    }
                }
            }
        }
    }
}
