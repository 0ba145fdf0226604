/*
 * Places a screen's bottom action in a full-width column padded 16dp on every side, holding one
 * large primary button with left-aligned text. When showButton is false the column stays in the
 * layout but is empty, so its padding still takes 32dp of height.
 */
package com.welnevo.xmartplace.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonAlignment
import app.button.ButtonSize
import app.button.PrimaryButtonStyle
import app.ui2.StyledButton

/** A screen's bottom action: when shown, one full-width button reading message; onAction runs on a tap. */
@Composable
fun GowBottomButtons(message: String, onAction: () -> Unit, showButton: Boolean) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        if (showButton) {
            StyledButton(
                text = message,
                style = PrimaryButtonStyle(ButtonAlignment.TEXT_LEFT, ButtonSize.LARGE),
                onClick = onAction,
                fillWidth = true
            )
        }
    }
}
