/*
 * Renders the milestone detail screen in Compose. MilestoneDetailScreen observes the view model's
 * milestone LiveData and passes the current holder to MilestoneDetailContent. It also turns the
 * close, claim and legal-conditions actions into a back-stack pop and view model calls.
 * MilestoneDetailContent always draws a toolbar. Once a holder is present, it adds a scrolling
 * column of image, category tag, title, expiry status from MilestoneExpiryInfo, step progress,
 * claim button and category texts. The milestone category picks the fallback image, tag and info
 * text through exhaustive when branches, and checkElementsNotNull is a standalone null check over
 * the start of an array.
 */
package app.milestones.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.compose.runtime.livedata.observeAsState
import app.button.ButtonAlignment
import app.button.ButtonNoBg
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.linkicon.LinkIcon
import app.milestone.detail.MilestoneHolder
import app.milestones.ui.ProgressState as MilestoneStepStatus
import app.theme2.FontWeights
import app.theme2.TextStyles
import ui.theme.ColorPalette
import app.theme2.Dimens2 as Dimens
import app.ui.widgets.ChipWithBackground
import app.ui.widgets.TextTitleMedium
import app.ui2.MenuItemContent
import app.ui2.MilestoneStep
import app.ui2.SubscriptionButtons
import app.ui2.formatDate
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneCategory
import com.welnevo.xmartplace.new_architecture.features.milestones.domain.model.MilestoneDomainModel
import com.welnevo.xmartplace.new_architecture.features.milestones.presentation.milestoneDetail.MilestoneDetailViewModel
import java.util.Date

/**
 * Screen entry point: collects the view model state and wires the
 * navigation callbacks of the detail content.
 */
@Composable
fun MilestoneDetailScreen(
    model: MilestoneDetailViewModel = hiltViewModel(),
    navController: NavController,
    showLoading: (Boolean) -> Unit,
    showError: (String) -> Unit,
    navigateToTaldeTro: (MilestoneDomainModel) -> Unit
) {
    // The context is read here because a CompositionLocal can only be read during composition, not
    // inside the click lambda that later hands it to the view model.
    val context = LocalContext.current
    // observeAsState starts at null until the LiveData emits, so the first frames show only the
    // toolbar.
    val result = model.milestoneState.observeAsState(null)
    MilestoneDetailContent(
        milestone = result.value,
        navigateToLegalConditions = { milestoneHolder ->
            model.openLegalConditions(context, milestoneHolder)
        },
        navigateToTaldeTro = {
            model.claimMilestone(result.value, showLoading, navigateToTaldeTro)
        },
        closeDetail = { navController.popBackStack() }
    )
}

/**
 * Screen content of our feature
 */
@Composable
fun MilestoneDetailContent(
    milestone: MilestoneHolder?,
    navigateToLegalConditions: (MilestoneHolder) -> Unit,
    navigateToTaldeTro: () -> Unit,
    closeDetail: () -> Unit
) {
    Column {
        // The toolbar is drawn whatever the state, so the close button works even before any
        // milestone has arrived.
        TextTitleMedium(text = stringResource(id = R.string.milestone_detail_toolbar_only_text),
                        startAction = {},
                        endAction = {
                            ButtonNoBg(
                                modifier = Modifier.padding(end = Dimens.spaceLarge)
                                    .size(Dimens.spaceExtraLarge),
                                onClick = closeDetail,
                                style = SecondaryButtonStyle(alignment = ButtonAlignment.ICON)
                            ) {
                                Icon(
                                    modifier = Modifier.size(Dimens.spaceExtraLarge),
                                    painter = painterResource(id = R.drawable.ic_close_white),
                                    contentDescription = "icon close",
                                    tint = Color.White
                                )
                            }
                        })
        // A null milestone renders nothing below the toolbar; this composable has no loading or
        // empty placeholder of its own.
        milestone?.let { milestoneHolder ->
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxSize()
                    .padding(bottom = Dimens.spaceLarge)
            ) {
                // The image spans the full width and is cropped to fill it, with a 100 ms
                // crossfade; in Coil the fallback drawable is used when imageUrl is null.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(milestoneHolder.milestone.imageUrl)
                        .crossfade(100)
                        .fallback(
                            when (milestoneHolder.milestone.category) {
                                MilestoneCategory.STAR -> R.drawable.ic_star_full
                                MilestoneCategory.KWH -> R.drawable.ic_kw_h_full
                                MilestoneCategory.OPTIMA -> R.drawable.ic_optima_full
                                MilestoneCategory.NFR -> R.drawable.ic_nfr_full
                            }
                        )
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                ChipWithBackground(
                    modifier = Modifier.padding(Dimens.spaceLarge),
                    text = when (milestoneHolder.milestone.category) {
                        // STAR and OPTIMA share the refuel tag; Kotlin's uppercase() then converts
                        // the chosen string without regard to the device locale.
                        MilestoneCategory.STAR, MilestoneCategory.OPTIMA -> LocalContext.current.getString(
                            R.string.milestone_detail__refuel_tag
                        )
                        MilestoneCategory.KWH -> LocalContext.current.getString(R.string.milestone_detail__charge_tag)
                        MilestoneCategory.NFR -> LocalContext.current.getString(R.string.milestone_detail__cash_tag)
                    }.uppercase(),
                    backgroundColor = ColorPalette.tagBackground
                )
                Text(modifier = Modifier.padding(horizontal = Dimens.spaceLarge),
                     text = milestoneHolder.milestone.title,
                     lineHeight = 28.8.sp,
                     style = TextStyles.headlineStyle
                )
                MilestoneExpiryInfo(milestoneHolder.milestone)
                Column(modifier = Modifier.padding(Dimens.spaceLarge)) {
                    // Only the first unfinished step with pending progress is shown as in progress
                    var inProgressShown = false
                    milestoneHolder.milestone.milestoneSteps.forEachIndexed { index, step ->
                        MilestoneStep(
                            milestoneStep = step,
                            milestoneStepStatus = when {
                                !inProgressShown && step.achieved -> MilestoneStepStatus.DONE
                                !inProgressShown && !step.achieved && step.value < step.target -> {
                                    inProgressShown = true
                                    MilestoneStepStatus.IN_PROGRESS
                                }
                                else -> MilestoneStepStatus.TODO
                            },
                            milestoneStepCategory = milestoneHolder.milestone.category,
                            isMobile = index == milestoneHolder.milestone.milestoneSteps.size - 1,
                            isDarkMode = milestoneHolder.milestone.endDate < Date()
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                // isLoading is fixed to false here; clicking invokes navigateToTaldeTro, which in
                // MilestoneDetailScreen starts model.claimMilestone with the current holder.
                SubscriptionButtons.StyledButton(
                    text = stringResource(id = R.string.club_gow_claim_now),
                    style = PrimaryButtonStyle(
                        size = ButtonSize.LARGE,
                        alignment = ButtonAlignment.TEXT_LEFT,
                        isLoading = false
                    ),
                    icon = R.drawable.ic_arrow_forward,
                    onClick = { navigateToTaldeTro() },
                    paddingValues = PaddingValues(horizontal = Dimens.spaceLarge),
                    showIcon = true
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(modifier = Modifier.padding(horizontal = Dimens.spaceLarge),
                     text = stringResource(id = R.string.milestone_detail_promotion).uppercase(),
                     fontWeight = FontWeights.boldWeight,
                     style = TextStyles.titleStyle
                )
                Text(modifier = Modifier.padding(horizontal = Dimens.spaceLarge, vertical = Dimens.spaceSmall),
                     text = milestoneHolder.milestone.description,
                     fontWeight = FontWeights.regularWeight,
                     style = TextStyles.bodyStyle
                )
                Spacer(modifier = Modifier.height(20.dp))
                Text(modifier = Modifier.padding(horizontal = Dimens.spaceLarge),
                     text = stringResource(id = R.string.milestone_detail_offer_type_label)
                         .uppercase(),
                     fontWeight = FontWeights.boldWeight,
                     style = TextStyles.titleStyle
                )
                Text(modifier = Modifier.padding(horizontal = Dimens.spaceLarge, vertical = Dimens.spaceSmall),
                     text = when (milestoneHolder.milestone.category) {
                         MilestoneCategory.STAR -> LocalContext.current.getString(R.string.milestone_detail__star_more_info)
                         MilestoneCategory.KWH -> LocalContext.current.getString(R.string.milestone_detail__charge_more_info)
                         MilestoneCategory.OPTIMA -> LocalContext.current.getString(R.string.milestone_detail__optima_more_info)
                         MilestoneCategory.NFR -> LocalContext.current.getString(R.string.milestone_detail__store_more_info)
                     },
                     fontWeight = FontWeights.regularWeight,
                     style = TextStyles.bodyStyle
                )
                // The displayed holder is passed through so the view model opens the legal
                // conditions for this milestone.
                MenuItemContent(
                    text = stringResource(id = R.string.milestone_detail_offer_more_info_cta),
                    icon = LinkIcon(),
                    onClick = { navigateToLegalConditions(milestoneHolder) },
                    modifier = Modifier.padding(Dimens.spaceLarge)
                )
            }
        }
    }
}

/**
 * Shows whether the milestone is finished, expired, about to expire or its validity period.
 */
@Composable
fun MilestoneExpiryInfo(milestone: MilestoneDomainModel) {
    // Completion is checked first, so a finished milestone shows the finished chip even after its
    // end date has passed.
    if (milestone.isCompleted) {
        ChipWithBackground(
            modifier = Modifier.padding(Dimens.spaceLarge),
            text = stringResource(id = R.string.milestone_detail__finished_tag),
            icon = R.drawable.ic_check_circle,
            backgroundColor = ColorPalette.finishedBackground
        )
    } else if (milestone.endDate < Date()) {
        ChipWithBackground(
            modifier = Modifier.padding(Dimens.spaceLarge),
            text = stringResource(id = R.string.milestone_detail__expired_tag),
            icon = R.drawable.ic_expired,
            backgroundColor = ColorPalette.expiredBackground,
            contentColor = ColorPalette.expiredContent
        )
    } else {
        // Whole days left until the end date
        val daysLeft = (milestone.endDate.time - Date().time) / 86400000
        // Fewer than 15 whole days triggers the warning chip. Because the division truncates, 14
        // days 23 hours becomes 14 and warns, exactly 15 days shows the date range, and 10 hours
        // left shows 0 days.
        if (daysLeft < 15L) {
            ChipWithBackground(
                modifier = Modifier.padding(horizontal = Dimens.spaceLarge, vertical = Dimens.spaceLarge),
                text = stringResource(id = R.string.milestone_detail__validity_days_left, daysLeft),
                icon = R.drawable.ic_timer,
                backgroundColor = ColorPalette.warningBackground,
                contentColor = ColorPalette.warningContent
            )
        } else {
            // With fifteen or more days left, the start and end dates are formatted by formatDate
            // and inserted into the validity string.
            Text(modifier = Modifier.padding(Dimens.spaceLarge),
                 text = stringResource(
                     id = R.string.milestone_detail__validity_dates,
                     formatDate(milestone.startDate),
                     formatDate(milestone.endDate)
                 ),
                 fontWeight = FontWeights.regularWeight,
                 style = TextStyles.bodyStyle
            )
        }
    }
}

/**
 * Throws if any of the first [count] values is null.
 */
fun checkElementsNotNull(count: Int, values: Array<Any?>) {
    // Only indices 0 until count are checked: a count of 0 or below checks nothing, and a count
    // above values.size throws ArrayIndexOutOfBoundsException on reaching the end unless a null
    // was found first.
    for (index in 0 until count) {
        if (values[index] == null) {
            // Stops at the first null and names its index; values [a, null, null] with count 3
            // reports index 1.
            throw NullPointerException("at index $index")
        }
    }
}
