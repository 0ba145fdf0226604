/*
 * Renders the subscription payment screen. The screen collects the view model's UI state and
 * passes it to a content composable, together with callbacks into the view model and navigation.
 * The content composable picks what to draw for each result type. Each branch that draws a card
 * uses the one card composable, whose pending argument, when it equals "PENDING", shows a spinner
 * and a loading button and hides the close button. A socket-update result also closes the socket
 * on a final status. Once per view model, guarded by its isProcessing flag, it connects the
 * session socket and starts listening for subscription responses.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.XmartApp
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.pay.SubscriptionPayViewModel
import app.subscriptions.pay.SubscriptionResult
import app.subscriptions.pay.SubscriptionSelected
import app.subscriptions.pay.SubscriptionSocketUpdate
import app.subscriptions.pay.ThemeDefault as SubscriptionThemeDefault
import app.subscriptions.pay.AppErrorResult
import app.button.PrimaryButtonStyle
import app.button.ButtonAlignment
import app.button.ButtonSize
import androidx.activity.compose.BackHandler as BackPressHandler
import app.subscription.SubscriptionResultReceiver
import app.util.observeEvent
import app.theme2.FontWeights as AppFontWeights
import app.ui2.SessionManager2
import components.BodyText as InfoText
import components.TopBar
import app.theme2.Dimens2 as Dimens
import app.theme2.TextStyles
import errors.AppError
import errors.ServerError
import errors.ErrorCode

/**
 * Shows the payment card for one subscription. Only the exact string "PENDING" counts as in
 * progress, so null, an empty status or any other value leaves the screen closable.
 */
@Composable
fun SubscriptionPayCard(subscription : Subscription,
                        close: () -> Unit,
                        paySubscription: (Subscription) -> Unit,
                        pending: String? = null) {
    // Back presses are caught and turned into close only while not pending; with "PENDING" the
    // handler is disabled, so this card no longer maps back to close.
    BackPressHandler(pending != "PENDING") { close() }
    // The subscription name gets its first character upper-cased before it goes into the title,
    // e.g. "premium" becomes "Premium"; an empty name stays empty.
    TopBar(
        stringResource(R.string.subscriptions_pay_title, subscription.name.replaceFirstChar { it.uppercase() }),
        16.sp,
        {},
        {
            // Uses the same condition as the back handler, so the close icon and back-to-close
            // disappear together while pending.
            if (pending != "PENDING") {
                IconButton(onClick = close) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    )
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = Dimens.contentPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painterResource(R.drawable.subscriptions_pay_image), "pay card image")
        Text(
            stringResource(R.string.subscriptions_pay_heading),
            modifier = Modifier.padding(top = Dimens.titleTopPadding, bottom = Dimens.titleBottomPadding),
            textAlign = TextAlign.Center,
            style = TextStyles.titleStyle
        )
        Text(
            stringResource(R.string.subscriptions_pay_message),
            fontWeight = AppFontWeights.regularWeight,
            textAlign = TextAlign.Center,
            style = TextStyles.bodyStyle
        )
        // The spinner shows only for the exact "PENDING" status, the same check that sets the
        // button's isLoading.
        if (pending == "PENDING") {
            CircularProgressIndicator(Modifier.size(Dimens.contentPadding))
        }
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Column {
                InfoText(
                    stringResource(R.string.subscriptions_pay_info),
                    Modifier.padding(vertical = Dimens.contentPadding),
                    20,
                    TextStyles.captionStyle
                )
                // Every tap calls paySubscription with the subscription this card was built for.
                SubscriptionButtons.StyledButton(
                    stringResource(R.string.btn_continue),
                    PrimaryButtonStyle(
                        alignment = ButtonAlignment.TEXT_LEFT,
                        size = ButtonSize.LARGE,
                        isLoading = pending == "PENDING"
                    ),
                    R.drawable.ic_ui_arrow_right,
                    { paySubscription(subscription) },
                    PaddingValues(vertical = Dimens.buttonPadding),
                    true
                )
            }
        }
    }
}

/**
 * Picks what to draw from the latest result; a null result, the default theme and any other type
 * leave the column empty.
 */
@Composable
fun SubscriptionPayContent(
    result: SubscriptionResult?,
    close: () -> Unit,
    paySubscription: (Subscription) -> Unit,
    showError: (AppError) -> Unit,
    onSocketStatusChange: (String) -> Unit,
    viewModel: SubscriptionPayViewModel
) {

    Column {
        when (result) {
            is SubscriptionSelected -> {
                // A freshly selected subscription carries no status, so the card starts closable
                // and without a spinner.
                SubscriptionPayCard(result.subscription, close, paySubscription)
            }

            is SubscriptionSocketUpdate -> {

                // A denial closes the socket and reports a technical error. The connect check
                // below skips this status.
                LaunchedEffect(result) {
                    // The effect is keyed on the result object, so these checks run once per new
                    // socket-update result and not on every recomposition.
                    if (result.socketStatus == "DENIED") {
                        XmartApp.appContext.disconnectSocket(true)
                        showError(ServerError(ErrorCode.TECH_ERROR, "Subscription denied"))
                    }

                    // A completed payment also closes the socket, then hands the status to the
                    // view model through onSocketStatusChange.
                    if (result.socketStatus == "COMPLETED") {
                        XmartApp.appContext.disconnectSocket(true)
                        onSocketStatusChange(result.socketStatus)
                    }
                }

                // This runs in the composition body rather than in an effect, so isProcessing
                // alone keeps recompositions from connecting again and registering another
                // receiver. Empty or final statuses never connect. For example, a first "PENDING"
                // update connects and sets the flag, and a later "PENDING" update only redraws the
                // card.
                if (!viewModel.isProcessing && result.socketStatus.isNotEmpty() &&
                    result.socketStatus != "DENIED" && result.socketStatus != "COMPLETED") {
                    XmartApp.connectSessionSocket(SessionManager2.getInstance(), SessionManager2.getInstance().accessToken)
                    // Socket events get the same handling as the status checks above: "DENIED"
                    // becomes an error and "COMPLETED" goes to the view model.
                    SubscriptionResultReceiver(1, { status: String -> onSocketStatusChange(status) }, showError)
                        .observeEvent("subscription_response")
                    // Set only after the connect and the receiver registration, and kept on the
                    // view model rather than in composition state.
                    viewModel.isProcessing = true
                }
                // The raw socket status is passed as pending, so a "PENDING" status locks the
                // card, while a denied or completed one leaves it closable.
                SubscriptionPayCard(result.subscription, close, paySubscription, result.socketStatus)
            }

            is AppErrorResult -> LaunchedEffect(result) { showError(result.appError) }

            is SubscriptionThemeDefault -> {}

            else -> {}
        }
    }
}



/**
 * Entry point: the view model comes from Hilt by default, close pops the navigation back stack,
 * and payment requests and status changes go to the view model.
 */
@Composable
fun SubscriptionPayScreen(
    model: SubscriptionPayViewModel = hiltViewModel(),
    navController: NavController,
    showError: (AppError) -> Unit
) {
    // Each new state value recomposes the content with it.
    val uiState by model.uiState.collectAsState()
    SubscriptionPayContent(
        uiState,
        { navController.popBackStack() },
        { subscription -> model.paySubscription(subscription) },
        showError,
        { status -> model.onSocketStatusChange(status) },
        model
    )
}
