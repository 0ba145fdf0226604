package com.welnevo.xmartplace.ui.theme

import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.StyledButton

/** The screen's main action: the app's large primary button, full width. */
@Composable
fun PrincipalButton(text: String, onClick: () -> Unit) {
    StyledButton(
        text = text,
        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
        onClick = onClick,
        fillWidth = true,
    )
}
