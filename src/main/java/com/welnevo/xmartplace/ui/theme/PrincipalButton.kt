package com.welnevo.xmartplace.ui.theme

import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.SubscriptionButtons

/** The screens' main action: a large primary button with the given label. */
@Composable
fun PrincipalButton(text: String, onClick: () -> Unit) {
    SubscriptionButtons.StyledButton(
        text = text,
        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
        onClick = onClick
    )
}
