/*
 * Shows the closing screen of a subscription flow. It draws a top bar titled with the
 * subscription's name and a close icon, an image, a fixed heading, a message chosen by the
 * subscription's typology, and a button at the bottom. FinishScreen collects the view model's
 * uiState and hands it to FinishContent, which only reads it. The close icon and the button both
 * call goToList, which FinishScreen routes to the view model.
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
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionContract.finish.SubscriptionFinishViewModel
import app.button.ButtonSize
import app.button.ButtonAlignment as ButtonType
import app.button.PrimaryButtonStyle
import components.TopBar as CloseAppBar
import app.theme2.Dimens2
import app.theme2.FontWeights
import app.theme2.TextStyles
import app.subscription.ui.SubscriptionListEntry as RegisterValidationError
import app.subscription.ui.SubscriptionItem
import app.theme2.Dimens2 as Dimens
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.Subscription

object SubscriptionFinish {
    @JvmStatic
    @Composable
    fun FinishContent(
        state: RegisterValidationError?,
        goToList: () -> Unit,
    ) {
        // The outer Column stacks the top bar above the scrolling-free content column.
        Column {
            var title = ""
            var message = ""
            // Title and message are set only for a SubscriptionItem. A null state or any other
            // entry type leaves both blank, so the bar shows no title and the message text is
            // empty.
            if (state != null) {
                when (state) {
                    is SubscriptionItem -> {
                        val subscription = state.subscription
                        // The subscription's name fills the format argument of the title string.
                        title = stringResource(R.string.subscriptions_pay_title, subscription.name)
                        // Only the CAR_WASH typology gets the car-wash text. Every other typology
                        // falls to the e-mobility text.
                        message = if (subscription.typology == Subscription.CAR_WASH) {
                            stringResource(R.string.subscriptions_finish_car_wash)
                        } else {
                            stringResource(R.string.subscriptions_finish_emobility)
                        }
                    }
                    else -> {}
                }
            }
            // The third argument is an empty lambda, and the close icon is given as trailing
            // content. Tapping the icon leaves the screen through goToList.
            CloseAppBar(title, 16.sp, {}) {
                IconButton(onClick = goToList) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Dimens2.screenHorizontalPadding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_info_3eb),
                    contentDescription = "image finish"
                )
                // The heading is the same fixed string for every subscription. Only the top-bar
                // title and the message below vary with the state.
                Text(
                    text = stringResource(R.string.subscriptions_finish_title),
                    modifier = Modifier.padding(
                        top = Dimens2.titleTopPadding,
                        bottom = Dimens2.titleBottomPadding
                    ),
                    textAlign = TextAlign.Center,
                    style = TextStyles.titleStyle
                )
                Text(
                    text = message,
                    fontWeight = FontWeights.regularWeight,
                    textAlign = TextAlign.Center,
                    style = TextStyles.bodyStyle
                )
                // A full-size box with BottomCenter alignment pushes the button to the bottom of
                // the space left under the message.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Uses the icon overload. With showIcon set to true, this TEXT_LEFT, LARGE
                    // primary button shows the arrow even though it is not an ICON type.
                    SubscriptionButtons.StyledButton(
                        text = stringResource(R.string.subscriptions_finish_button),
                        style = PrimaryButtonStyle(ButtonType.TEXT_LEFT, ButtonSize.LARGE, false),
                        icon = R.drawable.ic_ui_arrow_right,
                        onClick = { goToList() },
                        paddingValues = PaddingValues(vertical = Dimens.verticalSpacing),
                        showIcon = true
                    )
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun FinishScreen(
        model: SubscriptionFinishViewModel = hiltViewModel()
    ) {
        // Each new uiState emission recomposes FinishContent with the latest value.
        val uiState = model.uiState.collectAsState()
        // goToList is wrapped in a lambda, so the view model is called only on a tap and not
        // during composition.
        FinishContent(
            state = uiState.value,
            goToList = { model.goToList() }
        )
    }
}
