/*
 * Draws the cancellation confirmation from SubscriptionCancelConfirmViewModel's uiState in one
 * centered column. The title is always shown. The subscription's name and renewal date appear only
 * while the state is SubscriptionSelected, and the back button comes last. The button pops the
 * view model's composeNavigator to "subscriptionsList", the start route of SubscriptionNavHost, so
 * the flow returns to the list.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.subscriptions.ui.SubscriptionSelected
import app.theme2.Dimens2
import app.theme2.TextStyles
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.subscriptions.presentation.subscriptionCancel.confirm.SubscriptionCancelConfirmViewModel
import validation.Validators

/** The cancellation's confirmation: the subscription cancelled, until when it lasts, and the way back to the list. */
object SubscriptionStatusContent {
    @JvmStatic
    @Composable
    fun StatusContent(model: SubscriptionCancelConfirmViewModel = hiltViewModel()) {
        // Each new uiState value recomposes the column.
        val state = model.uiState.collectAsState().value
        Column(
            modifier = Modifier.fillMaxWidth().padding(Dimens2.spaceLarge),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = stringResource(R.string.subscriptions_cancel_confirm_title), style = TextStyles.titleStyle, textAlign = TextAlign.Center)
            // The smart cast exposes the subscription; any other state shows only the title and
            // the button.
            if (state is SubscriptionSelected) {
                Text(text = state.subscription.name, style = TextStyles.bodyStyle, modifier = Modifier.padding(top = Dimens2.spaceLarge))
                // orEmpty hands reformatDate an empty string instead of null when there is no
                // renewal date. The result fills the string resource's placeholder.
                Text(
                    text = stringResource(R.string.subscriptions_are_you_sure_subscription_last_until, Validators.reformatDate(state.subscription.renewalDate.orEmpty())),
                    style = TextStyles.captionStyle,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(vertical = Dimens2.spaceLarge)
                )
            }
            // The route string must match the list's route in SubscriptionNavHost for the pop to
            // land on the list.
            SubscriptionButtons.StyledButton(
                text = stringResource(R.string.subscriptions_back_to_list),
                style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                onClick = { model.composeNavigator.popBackStackTo("subscriptionsList") },
                showIcon = true
            )
        }
    }
}
