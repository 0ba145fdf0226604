/*
 * Draws one of the two onboarding buttons for a fragment. Action 0 gives the secondary skip button
 * with top and bottom padding, and any other value gives the large primary next button. Each
 * button passes the same action number to OnboardingButtonAction, so its click behaviour matches
 * the button drawn.
 */
package app.intro.actions

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.theme2.Dimens2
import app.ui2.StyledButton
import com.welnevo.xmartplace.R

@Composable
fun OnboardingButtonContent(fragment: OnboardingBaseFragment<*>, action: Int) {
    if (action == 0) {
        StyledButton(
            text = fragment.getString(R.string.btn_skip),
            style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
            iconRes = R.drawable.ic_ui_arrow_right,
            onClick = OnboardingButtonAction(fragment, 0),
            modifier = Modifier.padding(top = Dimens2.paddingTop, bottom = Dimens2.paddingBottom),
            fillWidth = true)
    } else {
        StyledButton(text = fragment.getString(R.string.btn_next),
                     style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
                     iconRes = R.drawable.ic_ui_arrow_right,
                     onClick = OnboardingButtonAction(fragment, 1),
                     fillWidth = true)
    }
}
