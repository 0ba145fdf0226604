/*
 * Lays out a loading skeleton for a milestone card as one column with cardPadding on all four
 * sides. From top to bottom it stacks a 90dp block, a label line, a two-line title, a short
 * description and a 70dp block.
 */
package app.milestones.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.SkeletonTextPlaceholder
import app.network.StepSpacer
import app.skeleton.SkeletonTextType
import app.theme2.Dimens2 as Dimens

/** Placeholder layout for the content of a milestone card. */
internal val MilestoneCardContent: @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(
            start = Dimens.cardPadding,
            top = Dimens.cardPadding,
            end = Dimens.cardPadding,
            bottom = Dimens.cardPadding,
        ),
    ) {
        StepSpacer(Modifier.fillMaxWidth().height(90.dp))
        // Only this text placeholder is offset by cardPadding; the two after it use itemSpacing
        // instead.
        SkeletonTextPlaceholder(
            Modifier.padding(top = Dimens.cardPadding).width(180.dp),
            type = SkeletonTextType.LABEL,
        )
        // Two title rows are reserved here; the other placeholders pass no lines argument.
        SkeletonTextPlaceholder(
            Modifier.padding(top = Dimens.itemSpacing).fillMaxWidth(),
            lines = 2,
            type = SkeletonTextType.TITLE,
        )
        SkeletonTextPlaceholder(
            Modifier.padding(top = Dimens.itemSpacing).width(60.dp),
            type = SkeletonTextType.DESCRIPTION,
        )
        // Padding comes before height, so this row takes itemSpacing plus 70dp in total, e.g. 8dp
        // + 70dp = 78dp if itemSpacing were 8dp.
        StepSpacer(Modifier.padding(top = Dimens.itemSpacing).fillMaxWidth().height(70.dp))
    }
}
