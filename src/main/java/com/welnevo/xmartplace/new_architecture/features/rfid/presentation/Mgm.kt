package com.welnevo.xmartplace.new_architecture.features.rfid.presentation

import androidx.compose.runtime.Composable
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.button.SecondaryButtonStyle
import app.ui2.StyledButton

/**
 * The rfid screens' full-width button: primary when filled, secondary (white) otherwise. Nothing is
 * drawn when not visible; the style carries enabled, which the button follows as it changes (its tap
 * handler is the one it got first, so the check can't live in the click).
 */
@Composable
fun Mgm(
    text: String,
    action: () -> Unit,
    enabled: Boolean = true,
    visible: Boolean = true,
    white: Boolean = false,
    filled: Boolean = true,
) {
    if (!visible) return
    val style = if (filled && !white) PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE, !enabled)
    else SecondaryButtonStyle(ButtonAlignment.TEXT_LEFT, !enabled)
    StyledButton(text = text, style = style, onClick = action, fillWidth = true)
}
