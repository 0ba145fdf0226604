/*
 * Shows a screen that asks the user to confirm cancelling a subscription, plus a carousel of
 * partner items. SubscriptionCancelRoute collects the view model's uiState and passes it to
 * HandleCancelState, together with callbacks that pop the back stack or call into the view model.
 * HandleCancelState picks what to do from the runtime type of the state: draw the confirmation
 * content, run a one-shot effect for an error or for success, or draw nothing.
 * SubscriptionCancelContent keeps no state of its own and reports every user action through its
 * callbacks. PartnerItemsList maps partner items into logo banners for a fixed-height vertical
 * section.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.SubscriptionCancelViewModel
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import components.BodyText
import components.TopBar
import app.style.BaseStyle as BaseState
import app.style.ErrorState
import app.style.NoOpStyle as NoOpState
import app.style.ConfirmedState as SubscriptionCancelState
import app.style.FallbackStyle as SuccessState
import app.theme2.Dimens2 as Dimens
import app.theme2.FontWeights
import app.theme2.TextStyles
import app.theme2.Dimens2
import androidx.compose.ui.graphics.Color
import app.theme2.HighlightColors
import validation.Validators
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import com.welnevo.xmartplace.domain_data.InfiniteComponentDataItem
import app.banner.model.LinkCardThumbnail
import app.banner.model.LogoPartnerBanner
import app.banner2.LinkCarousel
import app.banner2.Vertical as VerticalState
import app.animation2.ImageDataSource
import kotlin.math.min

/**
 * Renders only from its parameters: showProgress drives both the spinner below the name and the
 * loading flags of both buttons. A tap on either button or the top-bar icon is reported through
 * close or cancelSubscription.
 */
@Composable
fun SubscriptionCancelContent(
    close: () -> Unit,
    cancelSubscription: () -> Unit,
    subscription: Subscription,
    showProgress: Boolean
) {
    Column {
        TopBar(
            title = stringResource(R.string.close),
            fontSize = 16.sp,
            navigationIcon = {},
            actions = {
                IconButton(onClick = close) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            },
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.spacing),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box {
                // Only the EMOBILITY typology gets its own drawable; every other typology value
                // falls through to the else image.
                if (subscription.typology == Subscription.EMOBILITY) {
                    Image(
                        painter = painterResource(R.drawable.ic_parking_subscription_cancel_screen_emobility),
                        contentDescription = "image finish",
                    )
                } else {
                    Image(
                        painter = painterResource(R.drawable.ic_parking_subscription_cancel_screen_evase),
                        contentDescription = "image finish",
                    )
                }
            }
            Text(
                text = stringResource(R.string.subscriptions_are_you_sure),
                modifier = Modifier.padding(
                    start = Dimens.spacing,
                    top = Dimens.titleTopSpacing,
                    end = Dimens.spacing,
                    bottom = Dimens.titleSpacing
                ),
                textAlign = TextAlign.Center,
                style = TextStyles.titleStyle
            )
            Text(
                text = stringResource(R.string.subscriptions_are_you_sure_message),
                modifier = Modifier.padding(horizontal = Dimens.spacing),
                fontWeight = FontWeights.regularWeight,
                textAlign = TextAlign.Center,
                style = TextStyles.bodyStyle
            )
            // Color(ULong) reads the number as an already packed Compose color, so highlightColor
            // has to hold that packed form for the name to show in the intended colour.
            Text(
                text = subscription.name,
                modifier = Modifier.padding(horizontal = Dimens.spacing, vertical = Dimens.titleSpacing),
                color = Color(HighlightColors.highlightColor.toULong()),
                fontSize = 32.sp,
                fontWeight = FontWeights.boldWeight,
                style = TextStyles.headlineStyle
            )
            // The spinner takes layout space only while showProgress is true, so showing it pushes
            // the items below further down.
            if (showProgress) CircularProgressIndicator(Modifier.padding(Dimens.spacing))
            // This box fills the space left in the column and aligns its content to BottomCenter,
            // which pins the renewal text and both buttons to the bottom of the screen.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Column {
                    // A null renewalDate is replaced with an empty string before formatting.
                    // Whatever Validators.reformatDate returns becomes the format argument of the
                    // string resource.
                    BodyText(
                        text = stringResource(
                            R.string.subscriptions_are_you_sure_subscription_last_until,
                            Validators.reformatDate(subscription.renewalDate.orEmpty())
                        ),
                        modifier = Modifier.padding(vertical = Dimens.small),
                        maxLines = 20,
                        style = TextStyles.captionStyle
                    )
                    // "Keep" does the same thing as the top-bar close icon: it calls close, which
                    // the route turns into popBackStack.
                    SubscriptionButtons.StyledButton(
                        style = SecondaryButtonStyle(
                            alignment = ButtonAlignment.TEXT_LEFT,
                            viewBathUp = showProgress,
                        ),
                        text = stringResource(R.string.subscriptions_keep),
                        icon = R.drawable.ic_arrow_back,
                        onClick = { close() },
                        paddingValues = PaddingValues(vertical = Dimens2.buttonSpacing),
                        showIcon = true,
                    )
                    // The click lambda does not check showProgress itself. Whether taps are
                    // ignored while isLoading is set depends on the button style or on the view
                    // model.
                    SubscriptionButtons.StyledButton(
                        style = PrimaryButtonStyle(
                            alignment = ButtonAlignment.TEXT_LEFT,
                            size = ButtonSize.LARGE,
                            isLoading = showProgress,
                        ),
                        text = stringResource(R.string.subscriptions_cancel),
                        icon = R.drawable.ic_arrow_back,
                        onClick = { cancelSubscription() },
                        paddingValues = PaddingValues(vertical = Dimens2.buttonSpacing),
                        showIcon = true,
                    )
                }
            }
        }
    }
}

/**
 * Only SubscriptionCancelState produces visible content. ErrorState and SuccessState only start
 * effects, and NoOpState or null draw nothing, so in those states the screen area is empty.
 */
@Composable
fun HandleCancelState(
    state: BaseState?,
    close: () -> Unit,
    cancelSubscription: () -> Unit,
    goToSubscriptionCancelConfirm: () -> Unit,
    showError: (error: String) -> Unit,
) {
    // For ErrorState, showError receives state.error.error inside an effect keyed on the state, so
    // it runs once for each new error state rather than on every recomposition.
    when (state) {
        is SubscriptionCancelState -> SubscriptionCancelContent(
            close = { close() },
            cancelSubscription = { cancelSubscription() },
            subscription = state.subscription,
            showProgress = state.confirmed
        )

        is ErrorState -> LaunchedEffect(state) { showError(state.error.error) }

        is SuccessState -> {
            // This runs in an effect keyed on the state, so it fires once per transition to
            // SuccessState, not on every recomposition.
            LaunchedEffect(state) { goToSubscriptionCancelConfirm() }
        }

        is NoOpState -> {}

        // A null state is handled like NoOpState, with nothing drawn and no callback invoked.
        null -> {}
    }
}


/**
 * Composable representing the main route for the Subscription Cancel screen.
 *
 * @param model The ViewModel responsible for managing the state of the Subscription Cancel screen.
 *              It is retrieved automatically and associated with the UI.
 * @param navController The NavController used for navigation between screens.
 *
 */
@Composable
fun SubscriptionCancelRoute(
    model: SubscriptionCancelViewModel = hiltViewModel(),
    navController: NavController,
    showError: (error: String) -> Unit,
) {
    // Each new value emitted by uiState triggers a recomposition, which re-runs HandleCancelState
    // with the latest state.
    val state by model.uiState.collectAsState()

    // Navigation to the confirmation step goes through model.goToSubscriptionCancelConfirm rather
    // than navController, while closing uses navController directly.
    HandleCancelState(
        state = state,
        close = {
            navController.popBackStack()
        },
        cancelSubscription = {
            model.cancelSubscription()
        },
        goToSubscriptionCancelConfirm = {
            model.goToSubscriptionCancelConfirm()
        },
        showError = showError
    )
}

/**
 * Builds one banner per item and hands them to SectionContent with a "see all" link built from the
 * subtitle.
 */
@Composable
fun PartnerItemsList(
    items: List<InfiniteComponentDataItem>,
    onSeeAll: () -> Unit,
    onItemClick: (InfiniteComponentDataItem) -> Unit
) {
    val title = stringResource(R.string.subscriptions_other_parkings)
    val subtitle = stringResource(R.string.subscriptions_other_parkings_description)
    // The trailing lambda forwards taps on the link to onSeeAll.
    val linkCarousel = LinkCarousel(subtitle) { onSeeAll() }
    // map keeps the order of items, so banner positions line up with indices into items, which the
    // index-based onClick below relies on.
    val bannerData = items.map { item ->
        val onClick: (InfiniteComponentDataItem) -> Unit = { onItemClick(it) }
        // Worked example: the title "Central Station Parking" (23 characters) is cut by
        // substring(0, 15) to "Central Station" and shown as "Central Station...". A 6-character
        // title such as "Garage" becomes "Garage...", and an empty title becomes "...". A null
        // logoUrl becomes an empty string for the image source.
        LogoPartnerBanner(
            // Titles are cut to at most 15 characters and always end with an ellipsis
            link = LinkCardThumbnail(
                text = item.title.substring(0, min(15, item.title.length)) + "..."
            ) {
                onClick(item)
            },
            body = item.shortDescription,
            image = ImageDataSource(imageUrl = item.partnerData?.logoUrl.orEmpty()),
        )
    }
    // The section has a fixed height of 250.dp. Its index callback looks the item up in items, so
    // each index it passes must fall between 0 and items.size - 1. Both this path and the
    // thumbnail link end in onItemClick.
    SectionContent(
        title = title,
        style = VerticalState(bannerData),
        modifier = Modifier.height(250.dp),
        action = linkCarousel,
        onClick = { index: Int ->
            onItemClick(items[index])
        },
    )
}
