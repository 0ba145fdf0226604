/*
 * Builds the content of a sheet that shows the scheduled plan-switch texts, with two actions. The
 * function does not draw anything itself. It returns a ColumnScope composable lambda that captures
 * the status and both handlers, so the caller decides where the content is placed. Inside, a box
 * padded for the navigation bar holds a centred column. The column stacks a diagram, a title, a
 * subtitle and two arrow buttons. The secondary button leads to the cancel action and the primary
 * button to the change-plan handler.
 */
package app.subscription2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import com.welnevo.xmartplace.R
import com.welnevo.xmartplace.new_architecture.features.subscriptions.data.model.list.SubscriptionStatus
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.graphics.Color
import app.theme2.Dimens2
import app.theme2.FontWeights
import app.theme2.TextColors
import app.theme2.TextStyles
import app.ui2.SubscriptionButtons

/**
 * The status does two jobs. It is passed to the secondary style as a flag, true only for
 * CANCELLED. It also decides whether a cancel tap runs. A null status counts as not cancelled, so
 * the tap still runs onCancelClick.
 */
fun subscriptionStatusSheet(
    status: SubscriptionStatus?,
    onCancelClick: SubscriptionOpenAction,
    onChangeClick: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(16.dp)
    ) {
        // The outer box already pads for the navigation bar and by 16 dp on every side. This
        // column adds a further 24 dp below the last button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image resource is fixed and does not depend on the status.
            Image(
                painter = painterResource(R.drawable.change_plan_step_2_diagram),
                contentDescription = "Info"
            )
            // Text colours are kept as numbers and turned into ULong, which the Color constructor
            // reads as a packed colour value. The subtitle uses the same conversion.
            Text(
                text = stringResource(R.string.switch_plan_status_scheduled_title),
                modifier = Modifier.padding(top = Dimens2.spaceExtraLarge, bottom = Dimens2.titleBottomPadding),
                color = Color(TextColors.primaryTextColor.toULong()),
                fontSize = 18.sp,
                fontWeight = FontWeights.boldWeight,
                style = TextStyles.titleStyle
            )
            // Unlike the title, the subtitle sets TextAlign.Center, so its wrapped lines stay
            // centred under the image.
            Text(
                text = stringResource(R.string.switch_plan_status_scheduled_subtitle),
                modifier = Modifier.padding(top = Dimens2.spaceSmall, bottom = Dimens2.spaceExtraLarge),
                color = Color(TextColors.secondaryTextColor.toULong()),
                fontSize = 14.sp,
                fontWeight = FontWeights.regularWeight,
                textAlign = TextAlign.Center,
                style = TextStyles.bodyStyle
            )
            // The click lambda is remembered per status and action, so it is rebuilt only when
            // either one changes. With status CANCELLED a tap does nothing. With any other status,
            // including null, a tap calls onCancelClick, which opens the cancel route.
            SubscriptionButtons.StyledButton(
                stringResource(R.string.switch_plan_status_scheduled_message),
                SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, status == SubscriptionStatus.CANCELLED),
                R.drawable.ic_ui_arrow_right,
                remember(status, onCancelClick) {
                    { if (status != SubscriptionStatus.CANCELLED) onCancelClick() }
                },
                PaddingValues(top = Dimens2.buttonSpacing),
                true
            )
            // The change-plan button always forwards taps. Remembering on onChangeClick keeps the
            // same lambda across recompositions until the handler itself changes.
            SubscriptionButtons.StyledButton(
                stringResource(R.string.switch_plan_change_plan),
                PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                R.drawable.ic_ui_arrow_right,
                remember(onChangeClick) {
                    { onChangeClick() }
                },
                PaddingValues(vertical = Dimens2.buttonSpacing),
                true
            )
        }
    }
}
