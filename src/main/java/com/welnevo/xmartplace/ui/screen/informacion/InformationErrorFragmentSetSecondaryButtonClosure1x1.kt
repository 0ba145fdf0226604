/*
 * Renders a secondary styled button with left-aligned text, showing the captured text and calling
 * the captured action when clicked.
 */
package com.welnevo.xmartplace.ui.screen.informacion

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.button.ButtonAlignment
import app.button.SecondaryButtonStyle
import app.theme2.Dimens2
import app.ui2.SubscriptionButtons

internal class InformationErrorFragmentSetSecondaryButtonClosure1x1(
    private val btnText: String,
    private val action: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Unlike the primary variant, this button gets vertical padding of
        // Dimens2.buttonVerticalPadding, which separates it from neighbouring content; enabled is
        // fixed to true.
        SubscriptionButtons.StyledButton(
            text = btnText,
            style = SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, false),
            onClick = { action.invoke() },
            modifier = Modifier.padding(vertical = Dimens2.buttonVerticalPadding),
            enabled = true
        )
    }
}
