/*
 * Compose pieces for milestone screens, plus two string helpers. The two cards share a flat colour
 * set and zero elevation and differ only in content. MilestoneValue shows the per-category value
 * text that formatCategoryValue builds. MilestoneDeadline shows either a status chip or the
 * validity dates, depending on how close the end date is. biometricErrorMessage maps integer error
 * codes to message strings.
 */
package app.ui2

import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.widgets.ChipWithBackground as StatusChip
import app.milestones.ui.CardContent
import app.milestones.ui.MilestoneCardContent as EmptyMilestoneContent
import ui.theme.ColorPalette as AppColors
import app.theme2.FontWeights as AppFontWeights
import app.theme2.TextStyles as AppTypography
import app.theme2.Dimens2 as Spacing
import app.dialog.formatDecimal
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneCategory
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import java.util.Date

@Composable
fun MilestoneBackground(modifier: Modifier = Modifier) {
    // CardColors sets the container to tagBackground and the content, disabled container and
    // disabled content to white. Zero elevation removes the shadow.
    Card(
        modifier = modifier.fillMaxSize(),
        colors = CardColors(AppColors.tagBackground, Color.White, Color.White, Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        content = EmptyMilestoneContent
    )
}

@Composable
fun MilestoneCard(modifier: Modifier = Modifier, milestone: MilestoneDomainModel) {
    // CardContent(milestone, 0) returns a composable lambda, which the content block invokes at
    // once.
    Card(
        modifier = modifier.fillMaxSize(),
        colors = CardColors(AppColors.tagBackground, Color.White, Color.White, Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        content = { CardContent(milestone, 0)() }
    )
}

@Composable
fun MilestoneValue(value: Float, category: MilestoneCategory) {
    // Strings are resolved through the composition's LocalContext.
    Text(
        text = formatCategoryValue(LocalContext.current, category, value),
        modifier = Modifier.fillMaxWidth().padding(top = Spacing.spaceSmall),
        textAlign = TextAlign.Start,
        style = AppTypography.bodyStyle
    )
}

@Composable
fun MilestoneDeadline(model: MilestoneDomainModel) {
    // Date is Comparable, so this is true once the end moment lies before now.
    if (model.endDate < Date()) {
        // The deadline has already passed
        StatusChip(
            Modifier.padding(top = Spacing.spaceMedium),
            stringResource(R.string.milestone_detail__expired_tag),
            R.drawable.ic_timer,
            contentColor = AppColors.expiredContent,
            backgroundColor = AppColors.expiredBackground
        )
    } else {
        // Whole days left until the deadline (86400000 ms per day)
        val daysLeft = (model.endDate.time - Date().time) / 86400000
        // daysLeft is a whole-day count rounded down. An end 14 days 23 hours away gives 14 and
        // shows the warning, and one only hours away gives 0. At 15 days or more, the start and
        // end dates are shown instead.
        if (daysLeft < 15L) {
            StatusChip(
                Modifier.padding(top = Spacing.spaceMedium),
                stringResource(R.string.milestone_detail__validity_days_left, daysLeft),
                R.drawable.ic_banner_warning,
                contentColor = AppColors.warningContent,
                backgroundColor = AppColors.warningBackground
            )
        } else {
            Text(
                text = stringResource(R.string.milestone_detail__validity_dates, formatDate(model.startDate), formatDate(model.endDate)),
                modifier = Modifier.padding(top = Spacing.spaceMedium),
                fontWeight = AppFontWeights.boldWeight,
                style = AppTypography.bodyStyle
            )
        }
    }
}

/**
 * A null context yields an empty string without logging.
 */
fun biometricErrorMessage(context: Context?, errorCode: Int): String {
    if (context == null) {
        return ""
    }
    return when (errorCode) {
        1 -> context.getString(R.string.fingerprint_error_hw_not_available)
        // Codes 7 and 9 share the lockout message.
        7, 9 -> context.getString(R.string.fingerprint_error_lockout)
        10 -> context.getString(R.string.fingerprint_error_user_canceled)
        11 -> context.getString(R.string.fingerprint_error_no_fingerprints)
        12 -> context.getString(R.string.fingerprint_error_hw_not_present)
        else -> {
            // Any code not listed is logged and gets the default error message.
            Log.e("BiometricUtils", "Unknown error code: $errorCode")
            context.getString(R.string.default_error_msg)
        }
    }
}

fun formatCategoryValue(context: Context, category: MilestoneCategory, value: Float): String {
    return with(context) {
        // The when has no else, so each MilestoneCategory must appear here, and adding an enum
        // entry stops this from compiling until it is handled. STAR and OPTIMA share the spots
        // format, and every branch passes the value through formatDecimal(2).
        when (category) {
            MilestoneCategory.STAR, MilestoneCategory.OPTIMA -> getString(R.string.spots_format, value.formatDecimal(2))
            MilestoneCategory.KWH -> getString(R.string.visits_format, value.formatDecimal(2))
            MilestoneCategory.NFR -> getString(R.string.visitors_format, value.formatDecimal(2))
        }
    }
}
