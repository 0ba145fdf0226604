/*
 * Wraps StyledButton in a large primary style at full width, so the error screens share one
 * button. The text and onClick pass through unchanged.
 */
package com.welnevo.xmartplace.ui.screen.registerloyaltynew.errorgetterms

import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.StyledButton

/** The error screen's single action: a full-width primary button. */
@Composable
fun DefaultGowButton(text: String, onClick: () -> Unit) {
    StyledButton(
        text = text,
        style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, false),
        onClick = onClick,
        fillWidth = true
    )
}
