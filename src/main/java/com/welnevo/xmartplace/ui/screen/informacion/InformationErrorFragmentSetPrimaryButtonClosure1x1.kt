/*
 * Renders one primary styled button with a fixed large, left-aligned style and no extra padding,
 * showing the captured text and running the captured action on click.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.SubscriptionButtons

internal class InformationErrorFragmentSetPrimaryButtonClosure1x1(
    private val btnText: String,
    private val action: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // enabled is always true, so this class cannot show the button as disabled.
        SubscriptionButtons.StyledButton(
            text = btnText,
            style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
            onClick = { action.invoke() },
            modifier = Modifier,
            enabled = true
        )
    }
}
