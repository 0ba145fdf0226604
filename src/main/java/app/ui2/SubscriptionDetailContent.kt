/*
 * Builds the subscription detail screen in Jetpack Compose. SubscriptionDetailScreen collects the
 * view model's UI state, payment method and lifecycle state, and passes them with navigation
 * callbacks to DetailBody. For a SubscriptionHolder state, DetailBody draws a scrolling page with
 * an image, a summary and one of two sections chosen by status. Both sections start with
 * PayMethodSection. The sign-up section ends with DetailContent, whose button either opens the
 * CancelDialog bottom sheet or calls navigateToTaldeTro. Screen state lives in the view model,
 * except for two remembered flags in DetailContent and the scroll position in DetailBody.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.api.models.user.PayMethod
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.SubscriptionStatus
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionDetail.SubscriptionDetailViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.unit.sp
import components.LoadingDialog
import components.TopBar
import app.linkicon.LinkIcon
import app.theme2.Dimens2 as Dimens
import app.subscription2.ActiveState
import app.subscription2.SealedState
import app.subscription2.SimpleState
import app.subscription2.SubscriptionHolder
import app.subscription2.PayMethodAction
import app.subscription2.SubscriptionDetailSuspendLambda
import app.subscription2.SubscriptionOpenAction
import app.subscription2.subscriptionStatusSheet
import app.theme2.FontWeights
import androidx.compose.ui.graphics.Color
import app.theme2.TextColors
import app.theme2.TextStyles
import kotlinx.coroutines.CoroutineScope
import validation.Validators
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Emits a row with the membership caption and a conditions link, then the contract button and,
 * when flagged, the cancel sheet. The button and sheet have no wrapping layout of their own, so
 * they are placed by the caller's Column, under the Row. Both flags are remembered in this
 * composition, so they start false again whenever DetailContent re-enters the composition.
 */
@Composable
fun DetailContent(
    navigateToLegalConditions: (Subscription) -> Unit,
    navigateToTaldeTro: () -> Unit,
    subscription: Subscription,
    subscriptionDetailViewModel: SubscriptionDetailViewModel
) {

    // Starts false and, in this code, changes only through LoadingDialog's setShow callback. It
    // drives both the dialog and the button's loading style.
    val isLoading = remember {
        mutableStateOf(false)
    }

    // Set true by the button when an active subscription exists; only the sheet's dismiss callback
    // sets it false again.
    val showCancelDialog = remember {
        mutableStateOf(false)
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.spaceLarge),
        verticalAlignment = Alignment.Bottom
    ) {
        // LoadingDialog both reads and writes isLoading, so when it hides itself the button's
        // style and click check see the same change.
        LoadingDialog(
            show = isLoading.value,
            setShow = {
                isLoading.value = it
            }
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = Dimens.spaceLarge, vertical = Dimens.spaceMedium),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.subscriptions_membership_message),
                style = TextStyles.captionStyle,
                fontSize = 14.sp,
                fontWeight = FontWeights.regularWeight,
                color = Color(TextColors.primaryTextColor.toULong()),
                modifier = Modifier.padding(start = Dimens.spaceMedium)

            )

            // Uses the same legal conditions callback as the summary's terms link, with the
            // subscription given to DetailContent.
            MenuItemContent(
                text = stringResource(R.string.subscriptions_conditions),
                icon = LinkIcon(),
                onClick = {
                    navigateToLegalConditions(subscription)
                },
                padding = PaddingValues(Dimens.smallSpace)
            )
        }
    }
    // The third PrimaryButtonStyle argument is isLoading.value, so the button's look follows the
    // loading flag on every recomposition.
    SubscriptionButtons.StyledButton(
        text = stringResource(R.string.subscriptions_membership_message_description),
        style = PrimaryButtonStyle(
            ButtonAlignment.TEXT_LEFT,
            ButtonSize.LARGE,
            isLoading.value
        ),
        icon = R.drawable.ic_link,
        onClick = {
            if (!isLoading.value && subscriptionDetailViewModel.activeSubscription != null) {
                // The sheet opens only when no load is in progress and the view model has an
                // active subscription. Any other click, including one made while isLoading is
                // true, goes to navigateToTaldeTro instead.
                showCancelDialog.value = true
            } else {
                navigateToTaldeTro()
            }
        },
        paddingValues = PaddingValues(vertical = Dimens.space16dp),
        showIcon = true
    )
    // Read on every recomposition, so the sheet leaves the composition as soon as onDismiss sets
    // the flag false.
    if (showCancelDialog.value) {
        // The status comes from the view model's activeSubscription, not from the subscription
        // parameter. The 0 is handed to SubscriptionOpenAction unchanged.
        CancelDialog(
            onDismiss = { showCancelDialog.value = false },
            SubscriptionOpenAction(subscriptionDetailViewModel, 0),
            subscriptionDetailViewModel.activeSubscription?.status
        )
    }
}

/**
 * Stacks, in one padded Column, the name, the first info line, a validity label, the second info
 * line, the price block for subscriptions without a status, and a terms link.
 */
@Composable
fun SubscriptionSummary(subscription: Subscription, navigateToLegalConditions: (Subscription) -> Unit) {
    Column(
        modifier = Modifier
            .padding(Dimens.spaceLarge)
    ) {
        // Line breaks are removed rather than replaced, so a name sent as "Plan\nPlus" shows as
        // "PlanPlus", with no space. The same applies to additionalInfo1 below.
        Text(
            text = subscription.name.replace("\n", ""),
            fontSize = 18.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.primaryTextColor.toULong()),
            style = TextStyles.bodyStyle,
            modifier = Modifier.padding(top = Dimens.spaceMedium)
        )
        Text(
            text = subscription.additionalInfo1.replace("\n", ""),
            fontSize = 10.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.primaryTextColor.toULong()),
            style = TextStyles.titleStyle,
            modifier = Modifier.padding(top = Dimens.spaceMedium, bottom = Dimens.spaceSmall)
        )

        Text(
            text = stringResource(id = R.string.subscription_valid_duration),
            fontSize = 10.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.primaryTextColor.toULong()),
            style = TextStyles.bodyStyle
        )

        // additionalInfo2 is shown exactly as given, with its line breaks kept, in bold and the
        // secondary colour. Each Color here is built from the raw value with toULong, which
        // Compose reads as its packed colour form.
        Text(
            text = subscription.additionalInfo2,
            fontSize = 15.sp,
            fontWeight = FontWeights.boldWeight,
            color = Color(TextColors.secondaryTextColor.toULong()),
            style = TextStyles.captionStyle,
            modifier = Modifier.padding(top = Dimens.spaceMedium, bottom = Dimens.spaceLarge)
        )

        // Price is only shown while the user has no subscription yet
        if (subscription.status == null) {
            // The price is turned into a string, and a trailing ".0" is dropped for whole amounts:
            // a price printing as 9.0 becomes "9", while 9.5 stays "9.5".
            Text(
                text = stringResource(
                    id = R.string.subscriptions_cents,
                    subscription.price.toString().removeSuffix(".0")
                ),
                fontSize = 24.sp,
                fontWeight = FontWeights.regularWeight,
                color = Color(TextColors.primaryTextColor.toULong()),
                style = TextStyles.titleStyle
            )
            Text(
                text = stringResource(id = R.string.subscriptions_per_month),
                fontSize = 14.sp,
                fontWeight = FontWeights.regularWeight,
                color = Color(TextColors.secondaryTextColor.toULong()),
                modifier = Modifier.padding(top = Dimens.spaceExtraSmall, bottom = Dimens.spaceSmall)
            )
        }

        // Shown for every status, so legal conditions are always reachable from the summary.
        MenuItemContent(
            text = stringResource(R.string.subscription_detail_terms),
            icon = LinkIcon(),
            onClick = {
                navigateToLegalConditions(subscription)
            },
            padding = PaddingValues(Dimens.smallSpace)
        )
    }
}

/**
 * Shows the current payment method, or a prompt when there is none, followed by at most one link.
 * The change link needs enabled and a non-null method, while the add link needs a null method, so
 * the two never appear together. SubscriptionInfoSection passes enabled true and
 * AdditionalInfoSection passes false.
 */
@Composable
fun PayMethodSection(
    enabled: Boolean,
    method: PayMethod?,
    viewModel: SubscriptionDetailViewModel,
    navigateToAddPayMethod: () -> Unit,
    navigateToChangePayMethod: () -> Unit
) {
    // With no method, the label resource is used. Otherwise the text is formatPan4(), and a null
    // result becomes an empty string, so the row then shows only the icon.
    val methodText =
        if (method == null) stringResource(R.string.subscriptions_payMethod) else method.formatPan4() ?: ""

    // The MASTERCARD fallback matters only when a method exists but its brand is null, because the
    // icon is drawn only in the method-present branch.
    val brand = method?.brand ?: "MASTERCARD"

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.spaceLarge)
    ) {
        Text(
            text = stringResource(R.string.subscriptions_pay_method_label),
            fontSize = 12.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.secondaryTextColor.toULong()),
            style = TextStyles.captionStyle
        )
        Row(
            modifier = Modifier
                .padding(vertical = Dimens.spaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The brand is upper-cased with the default locale before matching, so "visa" or
            // "Visa" both reach the VISA entry and "amex" reaches AMEX. Any brand not listed falls
            // through to the generic card icon.
            if (method != null) {
                // Card brand icon, generic card icon for unknown brands
                val resourceId = when (brand.uppercase(Locale.getDefault())) {
                    "MASTERCARD" -> R.drawable.mastercadr_icon
                    "VISA" -> R.drawable.visa_icon
                    "AMEX" -> R.drawable.american_express_icon
                    "AMERICAN EXPRESS" -> R.drawable.american_express_icon
                    "MBWAY" -> R.drawable.mb_way_icon
                    "MasterCard" -> R.drawable.mastercadr_icon
                    "MBWAY_SMALL" -> R.drawable.ic_mbw
                    "MASTERCARD WELNEVO" -> R.drawable.mastercadr_icon
                    "VISA WELNEVO" -> R.drawable.visa_icon
                    else -> R.drawable.card_icon
                }
                Image(
                    painter = painterResource(id = resourceId),
                    contentDescription = "Mastercard icon"
                )
                Text(
                    text = methodText,
                    fontSize = 14.sp,
                    fontWeight = FontWeights.regularWeight,
                    color = Color(TextColors.primaryTextColor.toULong()),
                    style = TextStyles.bodyStyle,
                    modifier = Modifier.padding(start = Dimens.spaceMedium)
                )
            } else {
                // Without a method, the prompt text shows alone, with no icon and no start
                // padding.
                Text(
                    text = methodText,
                    fontSize = 14.sp,
                    fontWeight = FontWeights.regularWeight,
                    color = Color(TextColors.primaryTextColor.toULong()),
                    style = TextStyles.bodyStyle
                )
            }
        }
        // When enabled is false, as in the sign-up flow, an existing method is shown but cannot be
        // changed from here.
        if (enabled && method != null) {
            MenuItemContent(
                text = stringResource(R.string.subscription_change_pay_method_text),
                icon = LinkIcon(),
                onClick = navigateToChangePayMethod,
                padding = PaddingValues(Dimens.space8dp)
            )
        }
        // Ignores enabled, so both sections offer the add link whenever no method is known.
        if (method == null) {
            MenuItemContent(
                text = stringResource(R.string.subscription_add_pay_method_text),
                icon = LinkIcon(),
                onClick = navigateToAddPayMethod,
                padding = PaddingValues(Dimens.space8dp)
            )
        }
    }

}

/**
 * Used for ACTIVE and CANCELLED subscriptions. It shows the payment method with its change link
 * enabled, then the monthly price, the renewal label and date, and a cancel link while the status
 * is not CANCELLED.
 */
@Composable
fun SubscriptionInfoSection(
    subscription: Subscription,
    method: PayMethod?,
    viewModel: SubscriptionDetailViewModel,
    navigateToAddPayMethod: () -> Unit,
    navigateToChangePayMethod: () -> Unit
) {
    PayMethodSection(true, method, viewModel, navigateToAddPayMethod, navigateToChangePayMethod)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spaceLarge, vertical = Dimens.spaceMedium)
    ) {
        Text(
            text = stringResource(id = R.string.subscriptions_next_month_payment),
            fontSize = 12.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.secondaryTextColor.toULong()),
            style = TextStyles.captionStyle
        )
        // Applies the same ".0" trimming as the summary price, but formats the result with the
        // per-month resource.
        Text(
            text = stringResource(
                id = R.string.subscriptions_month_cents,
                subscription.price.toString().removeSuffix(".0")
            ),

            fontSize = 14.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.primaryTextColor.toULong()),
            style = TextStyles.bodyStyle,
            modifier = Modifier.padding(vertical = Dimens.spaceMedium)
        )
        // For a cancelled subscription, the label switches to the not-apply text, yet the renewal
        // date below is still shown.
        val nextRenewalText =
            if (subscription.status == SubscriptionStatus.CANCELLED) R.string.subscriptions_not_apply else R.string.subscription_next_renewal
        Text(
            text = stringResource(nextRenewalText),
            fontSize = 12.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.secondaryTextColor.toULong()),
            style = TextStyles.captionStyle,
            modifier = Modifier.padding(top = Dimens.spaceLarge)
        )
        // A null renewalDate is passed to Validators.reformatDate as an empty string, and whatever
        // it returns for that is displayed.
        Text(
            text = Validators.reformatDate(subscription.renewalDate ?: ""),
            fontSize = 14.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.primaryTextColor.toULong()),
            style = TextStyles.bodyStyle,
            modifier = Modifier.padding(vertical = Dimens.spaceMedium)
        )
        // This link calls onActionSubscription on the view model directly. It does not open
        // CancelDialog, which only DetailContent opens.
        if (subscription.status != SubscriptionStatus.CANCELLED) {
            MenuItemContent(
                text = stringResource(R.string.subscription_cancel_subscription),
                icon = LinkIcon(),
                onClick = {
                    viewModel.onActionSubscription()
                },
                padding = PaddingValues(Dimens.space8dp)
            )
        }
    }
}

/**
 * Wraps a Material 3 ModalBottomSheet, which needs the experimental opt-in. Its content lambda
 * comes from subscriptionStatusSheet, built from the status, the open action and the same dismiss
 * callback. Swiping the sheet away or tapping outside it calls onDismiss. The sheet state is
 * remembered here, so it starts fresh each time the caller's flag brings the dialog back into the
 * composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelDialog(
    onDismiss: () -> Unit,
    onCancelSubscription: SubscriptionOpenAction,
    status: SubscriptionStatus?
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(),
        content = subscriptionStatusSheet(status, onCancelSubscription, onDismiss)
    )
}

/**
 * Always draws the top bar with a close button. Below it, content appears only for a
 * SubscriptionHolder state, with the payment method and view model passed through to the chosen
 * section.
 */
@Composable
fun DetailBody(
    state: SealedState?,
    navigateToTaldeTro: () -> Unit,
    navigateToLegalConditions: (Subscription) -> Unit,
    navigateToAddPayMethod: () -> Unit,
    navigateToChangePayMethod: () -> Unit,
    closeDetail: () -> Unit,
    method: PayMethod?,
    viewModel: SubscriptionDetailViewModel
) {
    Column(
        modifier = Modifier
    ) {
        // Passes the title, a 16.sp size and an empty lambda to TopBar. The trailing content is
        // the close icon, whose click calls closeDetail.
        TopBar(stringResource(R.string.new_plan), 16.sp, {}) {
            IconButton(onClick = closeDetail) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
        // A null state, a SimpleState or an ActiveState leaves the screen showing only the top
        // bar, because those branches draw nothing.
        state?.let { state ->
            when (state) {
                is SimpleState -> {

                }

                is SubscriptionHolder -> {
                    // Remembered inside the SubscriptionHolder branch, so the scroll position is
                    // kept while the state stays a holder and is lost when another state replaces
                    // it.
                    val scrollState = rememberScrollState()
                    Column(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .fillMaxSize()
                    ) {
                        // The typology check picks both the picture and its description. CAR_WASH
                        // gets the car wash image, and every other typology gets the second image.
                        Image(
                            painter = painterResource(
                                id =
                                if (state.subscription.typology == Subscription.CAR_WASH) R.drawable.image_carwash
                                else R.drawable.image_crudo
                            ),
                            contentScale = ContentScale.Crop,
                            contentDescription = if (state.subscription.typology == Subscription.CAR_WASH) "car wash"
                            else "emobility",
                            modifier = Modifier.fillMaxSize(),
                        )
                        SubscriptionSummary(
                            subscription = state.subscription,
                            navigateToLegalConditions = navigateToLegalConditions
                        )
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(Dimens.spaceLarge)
                        )

                        // Active or cancelled subscriptions show their details, others the sign-up flow
                        if (state.subscription.status == SubscriptionStatus.ACTIVE || state.subscription.status == SubscriptionStatus.CANCELLED) {
                            SubscriptionInfoSection(
                                subscription = state.subscription,
                                method,
                                viewModel,
                                navigateToAddPayMethod,
                                navigateToChangePayMethod
                            )
                        } else {
                            AdditionalInfoSection(
                                state.subscription,
                                navigateToLegalConditions,
                                navigateToTaldeTro,
                                method,
                                viewModel,
                                navigateToAddPayMethod,
                                navigateToChangePayMethod
                            )
                        }
                    }
                }

                is ActiveState -> {

                }
            }
        }
    }
}

/**
 * Entry point for the screen. It gets the view model from Hilt by default and turns the view
 * model's flows and the lifecycle into Compose state. Navigation leaves through callbacks: the
 * three payment or sign-up routes are wrapped in PayMethodAction, and closing pops the
 * NavController back stack.
 */
@Composable
fun SubscriptionDetailScreen(
    model: SubscriptionDetailViewModel = hiltViewModel(),
    navController: NavController,
    navigateToTaldeTro: () -> Unit,
    navigateToAddPayMethod: () -> Unit,
    navigateToChangePayMethod: () -> Unit,
    showLoading: (Boolean) -> Unit,
    showError: (String) -> Unit
) {
    val viewModel = model
    // Captured during composition and handed to openLegalConditions each time a legal conditions
    // link is tapped.
    val context = LocalContext.current
    // Each new uiState or payMethods emission recomposes the screen, and DetailBody receives the
    // latest values.
    val state = viewModel.uiState.collectAsState()
    val payMethodState = viewModel.payMethods.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    // Collects the lifecycle owner's state flow, so a move such as RESUMED to STARTED produces a
    // new value for the effect key below.
    val lifecycleState = lifecycleOwner.lifecycle.currentStateFlow.collectAsState()
    // Keyed on the lifecycle state, so the effect restarts on every state change: back at
    // RESUMED from the add or change payment method screens it reloads the payment methods, and
    // from becoming a member it goes on to pay.
    LaunchedEffect(key1 = lifecycleState.value, block = SubscriptionDetailSuspendLambda(viewModel, lifecycleState, null) as suspend CoroutineScope.() -> Unit)

    // Delegated reads, so uiState and pm always hold the latest collected values when DetailBody
    // is called.
    val uiState by state
    // pm is the payment method value sent down as DetailBody's method and reaches both
    // PayMethodSection variants. The SubscriptionDetailSuspendLambda above receives the lifecycle
    // State object itself, not its current value.
    val pm by payMethodState

    // The contract button pays (a member) or first leaves to become a member; leaving to add or
    // change a payment method marks the methods for a reload on return.
    DetailBody(
        uiState,
        navigateToTaldeTro = PayMethodAction(model, navigateToTaldeTro, 0),
        navigateToLegalConditions = { subscription ->
            model.openLegalConditions(context, subscription)
        },
        navigateToAddPayMethod = PayMethodAction(model, navigateToAddPayMethod, 1),
        navigateToChangePayMethod = PayMethodAction(model, navigateToChangePayMethod, 2),
        closeDetail = { navController.popBackStack() },
        pm,
        viewModel
    )
}

/**
 * Used for subscriptions that are neither ACTIVE nor CANCELLED. It shows the payment method with
 * the change link disabled, the fixed start and renewal texts, today's date as the first renewal,
 * and DetailContent's contract button at the end.
 */
@Composable
fun AdditionalInfoSection(
    subscription: Subscription,
    navigateToLegalConditions: (Subscription) -> Unit,
    navigateToTaldeTro: () -> Unit,
    method: PayMethod?,
    viewModel: SubscriptionDetailViewModel,
    navigateToAddPayMethod: () -> Unit,
    navigateToChangePayMethod: () -> Unit
) {
    // Passing enabled false hides the change link here, so an existing method can only be viewed
    // in this flow.
    PayMethodSection(false, method, viewModel, navigateToAddPayMethod, navigateToChangePayMethod)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spaceLarge, vertical = Dimens.spaceMedium)
    ) {
        Text(
            text = stringResource(id = R.string.subscriptions_plan_start_date),
            fontSize = 12.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.secondaryTextColor.toULong()),
            style = TextStyles.captionStyle
        )
        // The start date is a fixed resource string, not computed from any date.
        Text(
            text = stringResource(id = R.string.subscription_start_tomorrow),

            fontSize = 14.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.primaryTextColor.toULong()),
            style = TextStyles.bodyStyle,
            modifier = Modifier.padding(vertical = Dimens.spaceMedium)
        )
        Text(
            text = stringResource(id = R.string.subscription_terms_message),
            fontSize = 12.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.secondaryTextColor.toULong()),
            style = TextStyles.captionStyle,
            modifier = Modifier.padding(top = Dimens.spaceLarge)
        )

        Text(
            text = stringResource(id = R.string.subscription_first_renewal),
            fontSize = 14.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.primaryTextColor.toULong()),
            style = TextStyles.bodyStyle,
            modifier = Modifier.padding(vertical = Dimens.spaceMedium)
        )
        Text(
            text = stringResource(id = R.string.subscription_first_renewal_message),
            fontSize = 12.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.secondaryTextColor.toULong()),
            style = TextStyles.captionStyle,
            modifier = Modifier.padding(top = Dimens.spaceLarge)
        )

        // Formatted as zero-padded day, month and four-digit year separated by slashes, using the
        // default locale and time zone. It is recomputed on every recomposition, so a screen left
        // open past midnight shows the new day after its next recomposition.
        val currentDate = SimpleDateFormat("dd/MM/yyyy").format(Date())

        Text(
            text = currentDate,
            fontSize = 14.sp,
            fontWeight = FontWeights.regularWeight,
            color = Color(TextColors.primaryTextColor.toULong()),
            style = TextStyles.bodyStyle,
            modifier = Modifier.padding(vertical = Dimens.spaceMedium)
        )
        // Runs inside this Column, so the membership row, the contract button and any cancel sheet
        // follow the first renewal date.
        DetailContent(
            navigateToLegalConditions = navigateToLegalConditions,
            navigateToTaldeTro = navigateToTaldeTro,
            subscription,
            subscriptionDetailViewModel = viewModel
        )

    }
}
