/*
 * Builds the Compose screen that asks the user to pay for a subscription by adding a payment
 * method, and reflects the subscription's socket status. SubscriptionRoute collects the view
 * model's state, forwards lifecycle changes to the model, and hands the current event to
 * SubscriptionContent with callbacks wired to navigation and the model. SubscriptionContent picks
 * what to draw from the event's type, and shows SubscriptionCard only for SubscriptionEvent and
 * SubscriptionStatusEvent. For status events, "DENIED" reports an error and "COMPLETED" notifies
 * the model. SubscriptionCard holds no state and switches to a loading look only when its status
 * is "PENDING".
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.subscription.SubscriptionCancelled
import app.subscription.SubscriptionEvent
import app.subscription.SubscriptionEvent2
import app.subscription.SubscriptionPending
import app.subscription.SubscriptionResultReceiver
import app.subscription.SubscriptionStatusEvent
import androidx.compose.foundation.Image
import androidx.compose.ui.unit.sp
import app.theme2.Dimens2 as Dimens
import app.theme2.Dimens2
import app.theme2.FontWeights
import app.theme2.TextStyles
import app.util.observeEvent
import components.TopBar
import writer.AppPreferences
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.addPayMethod.SubscriptionAddPayMethodViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import errors.AppError
import errors.ServerError
import errors.ErrorCode

object SubscriptionUi {

    /**
     * Draws a top bar over a centered column of image, title and message, with the pay button
     * pushed to the bottom. status defaults to null, which, like any value other than "PENDING",
     * hides the spinner and leaves the button idle.
     */
    @JvmStatic
    @Composable
    fun SubscriptionCard(
        title: String,
        close: () -> Unit,
        paySubscription: () -> Unit,
        status: String? = null
    ) {
        // The bar has no navigation icon, so the only way out from here is the close action.
        TopBar(
            title = title,
            fontSize = 16.sp,
            navigationIcon = {},
            actions = {
                IconButton(onClick = close) {
                    Icon(painter = painterResource(R.drawable.croos), contentDescription = null)
                }
            }
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = Dimens2.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.subscriptions_pay_add_card_image),
                contentDescription = "pay add card image"
            )
            Text(
                text = stringResource(R.string.subscriptions_pay_add_card_title),
                style = TextStyles.titleStyle,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = Dimens2.titleTopPadding, bottom = Dimens2.titleBottomPadding)
            )
            Text(
                text = stringResource(R.string.subscriptions_pay_add_card_message),
                style = TextStyles.bodyStyle,
                textAlign = TextAlign.Center,
                fontWeight = FontWeights.regularWeight
            )

            // The match is exact and case-sensitive, so null or "pending" show nothing. The same
            // test sets isLoading on the button below, so spinner and loading button always appear
            // together.
            if (status == "PENDING") {
                CircularProgressIndicator(
                    modifier = Modifier.padding(Dimens2.contentPadding)
                )
            }

            // The pay button sits in a box that takes the remaining space
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    // onClick is paySubscription unchanged. In SubscriptionRoute that is
                    // model.paySubscription(navigateToAddPayMethod), so the model decides whether
                    // navigation happens.
                    SubscriptionButtons.StyledButton(
                        text = stringResource(R.string.subscriptions_pay_add_card_button),
                        style = PrimaryButtonStyle(
                            alignment = ButtonAlignment.TEXT_LEFT,
                            size = ButtonSize.LARGE,
                            isLoading = status == "PENDING"
                        ),
                        icon = R.drawable.arrow_forward_ios,
                        onClick = paySubscription,
                        paddingValues = PaddingValues(vertical = Dimens.buttonVerticalPadding),
                        showIcon = true
                    )
                }
            }
        }
    }

    /**
     * The when branches are tested top to bottom, so an event matching several types takes the
     * first one. Null, SubscriptionPending, SubscriptionCancelled and unlisted types draw an empty
     * column.
     */
    @JvmStatic
    @Composable
    fun SubscriptionContent(
        subscription: SubscriptionEvent2?,
        close: () -> Unit,
        navigateToAddPayMethod: () -> Unit,
        subscriptionReceiver: SubscriptionResultReceiver,
        showError: (AppError) -> Unit,
        onSocketStatusChange: (String) -> Unit,
    ) {
        Column {
            when (subscription) {
                is SubscriptionEvent -> {
                    val message = stringResource(
                        R.string.subscriptions_pay_title,
                        subscription.subscription.name
                    )
                    // No status is passed, so this card never shows the spinner.
                    SubscriptionCard(message, close, navigateToAddPayMethod)
                }

                is SubscriptionPending -> {}

                is SubscriptionCancelled -> {}

                is SubscriptionStatusEvent -> {
                    if (subscription.socketStatus == "DENIED") {
                        // Keyed on subscription, the effect runs when this branch first composes
                        // or the event changes, not on each recomposition.
                        LaunchedEffect(subscription) {
                            // The flag is set before showError runs.
                            AppPreferences.getInstance().isDeepLinkSync(true)
                            showError(
                                ServerError(
                                    ErrorCode.TECH_ERROR,
                                    "Subscription denied"
                                )
                            )
                        }
                    }

                    // The two checks are independent. Any other status, for example "PENDING",
                    // runs neither effect but still falls through to the card below.
                    if (subscription.socketStatus == "COMPLETED") {
                        LaunchedEffect(subscription) {
                            AppPreferences.getInstance().isDeepLinkSync(true)
                            // In SubscriptionRoute this callback ignores the string and calls
                            // model.onSubscriptionCompleted().
                            onSocketStatusChange(subscription.socketStatus)
                        }
                    }
                    val message = stringResource(
                        R.string.subscriptions_pay_title,
                        subscription.subscription.name
                    )
                    // These calls sit in the composition body, not in an effect, so they run on
                    // every recomposition of this branch, not only when the status changes.
                    XmartApp.saveSubscriptionStatus(AppPreferences.getInstance(), subscription.socketStatus)
                    subscriptionReceiver.observeEvent("subscription_response")

                    // Passing socketStatus lets a "PENDING" status show the spinner and the
                    // loading button.
                    SubscriptionCard(message, close, navigateToAddPayMethod, subscription.socketStatus)
                }

                else -> {}
            }
        }
    }

    /**
     * The model defaults to a Hilt-provided view model scoped to the current navigation entry.
     */
    @JvmStatic
    @Composable
    fun SubscriptionRoute(
        model: SubscriptionAddPayMethodViewModel = hiltViewModel(),
        navController: NavController,
        navigateToAddPayMethod: () -> Unit,
        showError: (AppError) -> Unit
    ) {
        // Each new state value triggers recomposition, and event.value feeds SubscriptionContent.
        val event =
            model.state.collectAsState()
        // A lifecycle observer keeps the latest lifecycle state; keying the effect on its value
        // relaunches it on each lifecycle change so the model hears every transition.
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on lifecycle, so a new owner gets fresh state seeded from its current state
        // instead of a stale value.
        val lifecycleState = remember(lifecycle) { mutableStateOf(lifecycle.currentState) }
        DisposableEffect(lifecycle) {
            // The event argument is ignored; after each event the observer reads currentState.
            val observer = LifecycleEventObserver { _, _ -> lifecycleState.value = lifecycle.currentState }
            lifecycle.addObserver(observer)
            // Removing the observer on dispose, or when the lifecycle key changes, keeps it from
            // writing into state that is gone.
            onDispose { lifecycle.removeObserver(observer) }
        }
        // Example: composing while RESUMED calls the model once with RESUMED, and a pause that
        // moves the state to STARTED calls it again. Events that leave the state unchanged do not
        // relaunch the effect.
        LaunchedEffect(lifecycleState.value) {
            model.onLifecycleStateChanged(lifecycleState.value)
        }

        // close pops the back stack. A new SubscriptionResultReceiver is built with 0, the model
        // and showError on each recomposition of this route.
        SubscriptionContent(
            subscription = event.value,
            close = { navController.navigateUp() },
            navigateToAddPayMethod = { model.paySubscription(navigateToAddPayMethod) },
            subscriptionReceiver = SubscriptionResultReceiver(0, model, showError),
            showError = showError,
            onSocketStatusChange = { model.onSubscriptionCompleted() },
        )
    }

}
